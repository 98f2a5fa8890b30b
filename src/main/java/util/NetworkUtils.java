/*
 * isAvailable returns the answer of PriviVo.AchlorhydriaBurgeon_2.SproutfulHippopathology for the
 * given context.
 */
package util;

import android.content.Context;

/**
 * Whether a network is connected.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isAvailable(Context context) {
        return PriviVo.AchlorhydriaBurgeon_2.SproutfulHippopathology(context);
    }
}
