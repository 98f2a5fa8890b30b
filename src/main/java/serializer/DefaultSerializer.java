/*
 * Converts a named value into a '#'-separated record and parses such records back into ParsedEntry
 * objects. serialize writes a laziness flag, two class names taken from the value or its first
 * element, and a kind character followed by "V@" and the name. deserialize splits on '#', resolves
 * both class names by reflection and takes the text after '@' as the entry's data.
 */
package serializer;

import entry.ParsedEntry;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultSerializer implements Serializer {

    private String name = "SampleSerializer";


    /**
     * Returns everything after the first '@', so any later '@' stays in the result; text with no
     * '@' throws IllegalArgumentException.
     */
    private String afterDelimiter(String text) {
        int index = text.indexOf('@');
        if (index == -1) {
            throw new IllegalArgumentException("Text should contain delimiter");
        }
        return text.substring(index + 1);
    }

    @Override public ParsedEntry deserialize(String text) {
        // The fields are the flag, the first class name, the second class name, then the kind
        // character and payload; e.g. "0#java.lang.String#java.util.ArrayList#1V@k" gives kind '1'
        // and data "k".
        String[] split = text.split("#");
        if (split.length < 4) {
            return null;
        }
        char clz = split[3].charAt(0);
        Class<?> cls1 = null;
        Class<?> cls2 = null;
        // An empty or unresolvable class name leaves the class null; a failed lookup is only
        // printed, so parsing goes on.
        if (!TextUtils.isEmpty(split[1])) {
            try {
                cls1 = Class.forName(split[1]);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(split[2])) {
            try {
                cls2 = Class.forName(split[2]);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        String target;
        // More than four fields means the payload itself held '#'; skipping the first three fields
        // and their three separators recovers it, e.g. "0#a#b#1V@x#y" gives target "1V@x#y" and
        // data "x#y".
        if (split.length > 4) {//data has '#'
            try {
                target = text.substring(
                        split[0].length() + split[1].length() + split[2].length() + 3);
            } catch (Exception e) {
                e.printStackTrace();
                target = "";
            }
        } else {
            target = split[3];
        }
        String data = afterDelimiter(target);
        return new ParsedEntry(split[0], clz, data, cls1, cls2);
    }

    @Override public <T> String serialize(boolean lazy, String name, T data) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (data == null) {
            return null;
        }
        // Kind '0' is a plain object, '1' a List, '2' a Map and '3' a Set; collection class names
        // come from the first element or entry only and stay empty for an empty collection.
        String className1 = "";
        String className2 = "";
        char clz = '0';
        if (List.class.isAssignableFrom(data.getClass())) {
            clz = '1';
            List<?> list = (List<?>) data;
            if (!list.isEmpty()) {
                Object o = list.get(0);
                className1 = o.getClass().getName();
                className2 = list.getClass().getName();
            }
        } else if (Map.class.isAssignableFrom(data.getClass())) {
            clz = '2';
            Map<?, ?> map = (Map<?, ?>) data;
            if (!map.isEmpty()) {
                Iterator<? extends Map.Entry<?, ?>> iterator = map.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<?, ?> entry = iterator.next();
                    className1 = entry.getKey().getClass().getName();
                    className2 = entry.getValue().getClass().getName();
                }
            }
        } else if (Set.class.isAssignableFrom(data.getClass())) {
            clz = '3';
            Set<?> set = (Set<?>) data;
            if (!set.isEmpty()) {
                Iterator<?> iterator = set.iterator();
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    className1 = next.getClass().getName();
                }
            }
        } else {
            className1 = data.getClass().getName();
        }
        // The flag is "0" when lazy and "1" otherwise; the name, not the data, follows '@', and
        // deserialize returns that text as the entry's data.
        StringBuilder builder = new StringBuilder(lazy ? "0" : "1");
        builder.append("#");
        builder.append(className1);
        builder.append("#");
        builder.append(className2);
        builder.append("#");
        builder.append(clz);
        builder.append('V');
        builder.append('@');
        builder.append(name);
        return builder.toString();
    }
}
