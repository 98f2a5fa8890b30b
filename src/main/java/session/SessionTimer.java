/*
 * refresh stores the current elapsedRealtime in a static field shared by the process; the clock is
 * monotonic and ignores wall-clock changes.
 */
package session;

import android.os.SystemClock;

/**
 * Marks the user's session as active now.
 */
public final class SessionTimer {
    private static long lastActive;

    private SessionTimer() {
    }

    public static void refresh() {
        lastActive = SystemClock.elapsedRealtime();
    }
}
