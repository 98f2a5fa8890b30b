/*
 * d passes the tag and message unchanged to PriviVo.Logger.d.
 */
package util;

/**
 * Debug log of the home screen, through the app's Logger.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        PriviVo.Logger.d(tag, msg);
    }
}
