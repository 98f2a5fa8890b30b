/*
 * Keeps each accepted click's time in the view's own tag, so every view is checked separately with
 * no shared state.
 */
package OverprecisenessBastion;

import android.os.SystemClock;
import android.view.View;

/**
 * Guards against double taps: a second click on the same view within the interval is dropped.
 */
public final class VestibularUnimpressibleness_2 {
    static final long INTERVAL_MILLIS = 800;

    private VestibularUnimpressibleness_2() {
    }

    /** True when this click comes too soon after the view's last accepted one. */
    public static boolean VestibularUnimpressibleness(View view) {
        long now = SystemClock.elapsedRealtime();
        Object last = view.getTag(com.obvinex.fast.vpn.R.id.tag_last_click_time);
        // elapsedRealtime ignores clock changes. Clicks at 1000 and 1500 ms drop the second;
        // clicks at 1000 and 1900 ms both pass. A dropped click leaves the tag unchanged.
        if (last instanceof Long && now - (Long) last < INTERVAL_MILLIS) {
            return true;
        }
        view.setTag(com.obvinex.fast.vpn.R.id.tag_last_click_time, now);
        return false;
    }
}
