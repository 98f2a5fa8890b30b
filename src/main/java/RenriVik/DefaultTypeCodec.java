/*
 * Builds and reads a compact type header for stored values, in the form
 * flag#keyType#valueType#<kind>V@key. encode writes "0" or "1" for the encrypt flag. It records
 * element class names taken from the value, and a kind character: '0' for a plain value, '1' for a
 * List, '2' for a Map, '3' for a Set. parse splits the header back into its parts and resolves the
 * class names. For example, encode(true, "name", "x") gives "0#java.lang.String##0V@name". Parsing
 * that yields flag "0", kind '0', value "name", String as the first class and no second class.
 */
package RenriVik;

import TelreTor.EncodedValue;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultTypeCodec implements TypeCodec {

    private final static String METHOD_DELIMITER = "#";
    private final static char TYPE_DELIMITER = '@';
    private final static String MARK_VALUE = "V";
    private String tag = "YoloSerializer";

    private String stripDelimiter(String in) {
        int index = in.indexOf(TYPE_DELIMITER);
        if (index == -1) {
            throw new IllegalArgumentException("Text should contain delimiter");
        }
        return in.substring(index + 1);
    }

    @Override
    public EncodedValue parse(String raw) {

        String[] methods = raw.split(METHOD_DELIMITER);
        // Interior empty parts survive split, so "0###0V@k" still has four parts; fewer than four
        // yields null.
        if (methods.length < 4) {
            return null;
        }
        int typeMethod = methods[3].charAt(0);
        String keyElementType = methods[1];

        Class clz1 = null;
        if (keyElementType != null && keyElementType.length() != 0) {
            try {
                // A name that cannot be resolved is printed and leaves the class null, so parsing
                // still succeeds.
                clz1 = Class.forName(keyElementType);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        String valueElementType = methods[2];
        Class clz2 = null;
        if (valueElementType != null && valueElementType.length() != 0) {
            try {
                clz2 = Class.forName(valueElementType);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        String raw1 = "";
        // More than four parts means the key itself contained '#'. The text after the third
        // delimiter is then taken whole, so the key is kept intact.
        if (methods.length > 4) {
            try {
                raw1 = raw.substring(methods[0].length() + methods[1].length() + methods[2].length() + 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            raw1 = methods[3];
        }

        // Drops everything up to the first '@', including the kind character and the "V" mark,
        // leaving only the key.
        String value = stripDelimiter(raw1);

        return new EncodedValue(methods[0], (char) typeMethod, value, clz1, clz2);
    }

    /** An element's class name, or "" for a null element (parse reads "" as no type). */
    private static String className(Object element) {
        return element == null ? "" : element.getClass().getName();
    }

    @Override
    public <T> String encode(boolean encrypt, String key, T value) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (value == null) {
            return null;
        }
        String keyElementType = "";
        String valueElementType = "";
        int typeMethod = 48;
        // For a list, the first element's class is recorded along with the list's own class. An
        // empty list records neither.
        if (List.class.isAssignableFrom(value.getClass())) {
            List list = (List) value;
            typeMethod = 49;
            if (!list.isEmpty()) {
                keyElementType = className(list.get(0));
                valueElementType = list.getClass().getName();
            }
        } else if (Map.class.isAssignableFrom(value.getClass())) {
            typeMethod = 50;
            Map map = (Map) value;
            if (!map.isEmpty()) {
                // Only the first entry in iteration order is inspected, so mixed-type maps record
                // just that entry's types.
                Iterator it = map.entrySet().iterator();
                if (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    keyElementType = className(entry.getKey());
                    valueElementType = className(entry.getValue());
                }
            }
        } else if (Set.class.isAssignableFrom(value.getClass())) {
            typeMethod = 51;
            Set set = (Set) value;
            if (!set.isEmpty()) {
                Iterator it = set.iterator();
                if (it.hasNext()) {
                    keyElementType = className(it.next());
                }
            }
        } else {
            keyElementType = value.getClass().getName();
        }
        // The kind code is written as a character, so 48 appears as '0' and 51 as '3'.
        return (encrypt ? "0" : "1") + METHOD_DELIMITER + keyElementType + METHOD_DELIMITER + valueElementType + METHOD_DELIMITER + (char) typeMethod + MARK_VALUE + TYPE_DELIMITER + key;
    }

}
