/*
 * Opens a private SharedPreferences file chosen by name and reads string values from it.
 */
package SemicombustCalendric;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A plain preferences file, as older versions of the app stored their settings.
 */
public class NonradicnessAnality_2 {
    private final SharedPreferences prefs;

    public NonradicnessAnality_2(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The string stored under a key, or null. */
    public String VestibularUnimpressibleness(String key) {
        // Gives null when the key is absent. A non-string value stored under the key makes
        // getString throw ClassCastException.
        return prefs.getString(key, null);
    }
}
