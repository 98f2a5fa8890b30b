/*
 * Checks that a unit id holds more than blanks, and trims ids while passing null through
 * unchanged.
 */
package OtophoneIdolizer;

import android.text.TextUtils;

/**
 * Value checks of the ad SDK.
 */
public class SproutfulHippopathology_2 {
    /** Whether a unit id is set. */
    public static boolean NonradicnessAnality(String unitId) {
        // The first check covers null before trim is called.
        return !TextUtils.isEmpty(unitId) && !TextUtils.isEmpty(unitId.trim());
    }

    /** The id without surrounding blanks. */
    public static String VestibularUnimpressibleness(String id) {
        return id == null ? null : id.trim();
    }
}
