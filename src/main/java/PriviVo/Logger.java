/*
 * A switch for debug logging: d writes to Log.d only while logging is on, and logging starts off.
 */
package PriviVo;

import android.util.Log;

/**
 * The app's debug log, off unless enabled.
 */
public final class Logger {
    /**
     * Volatile, so a change made on one thread is seen at once by loggers on other threads.
     */
    private static volatile boolean enabled;

    private Logger() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
