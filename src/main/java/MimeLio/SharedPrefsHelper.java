/*
 * Stores values as strings in SharedPreferences files chosen from the key. The text after the
 * first underscore picks a per-name file, and keys without it share one common file. Each
 * operation reopens the file for its key, so the same key always maps to the same file.
 */
package MimeLio;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefsHelper {

    private static SharedPreferences getPrefs(Context context, String key) {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Example: "a_b_c" splits to three parts and selects base_storage_b; "abc" or "abc_"
        // yields one part and the common file.
        String[] array = key.split("_");
        String prefsName;
        if (array.length > 1) {
            String userName = array[1];
            prefsName = "base_storage_" + userName;
        } else {
            prefsName = "sp_base_storage_common";
        }
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs;
    }

    private static SharedPreferences.Editor getEditor(Context context, String key) {
        return getPrefs(context, key).edit();
    }

    public static <T> boolean put(Context context, String key, T t) {
        try {
            // String.valueOf turns null into the text "null"; commit writes synchronously and
            // returns whether it succeeded.
            return getEditor(context, key).putString(key, String.valueOf(t)).commit();
        } catch (Throwable e) {
            // A null prefs object from a null context or empty key lands here too, so put returns
            // false instead of throwing.
            e.printStackTrace();
        }
        return false;
    }

    public static String get(Context context, String key) {
        return getPrefs(context, key).getString(key, null);
    }

    public static boolean contains(Context context, String key) {
        return getPrefs(context, key).contains(key);
    }

    public static boolean remove(Context context, String key) {
        return getEditor(context, key).remove(key).commit();
    }

}
