/*
 * Times named events on the monotonic elapsedRealtime clock and logs them, along with connection
 * outcomes, through Analytics with the application context. begin stores a start per key in the
 * shared STARTS map, and end removes it and logs the gap under the key plus "_time".
 */
package report;

import android.os.Bundle;
import android.os.SystemClock;

import com.bribeza.base.app.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import TalsaTix.Analytics;

/**
 * Times events (begin to end) and reports the outcome of connections.
 */
public final class EventTracker {
    /**
     * Holds one start per key: a second begin for the same key overwrites the first, so the
     * duration counts from the latest begin.
     */
    private static final Map<String, Long> STARTS = new HashMap<>();

    private EventTracker() {
    }

    public static void begin(String key) {
        STARTS.put(key, SystemClock.elapsedRealtime());
    }

    /** Reports how long the event took since begin; an event never begun is not reported. */
    public static void end(String key) {
        // remove makes end one-shot: a second end without a new begin finds null and logs nothing.
        Long start = STARTS.remove(key);
        if (start == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // For key "connect" begun at 10000 ms and ended at 10350 ms, this logs "connect_time" with
        // duration_ms 350.
        bundle.putLong("duration_ms", SystemClock.elapsedRealtime() - start);
        Analytics.logEvent(BaseApplication.Companion.getAppContext(), key + "_time", bundle);
    }

    public static void onConnectSuccess() {
        Analytics.logEvent(BaseApplication.Companion.getAppContext(), "vpn_connect_success", new Bundle());
    }

    public static void onConnectFailed(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", message);
        Analytics.logEvent(BaseApplication.Companion.getAppContext(), "vpn_connect_failed", bundle);
    }
}
