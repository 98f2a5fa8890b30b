/*
 * Sends the fixed event name "home_fix_network" with the caller's context to
 * JalreTec.NewsmongerHydrophyton_2.VestibularUnimpressibleness.
 */
package report;

import android.content.Context;

/**
 * Reports a tap on "fix network".
 */
public final class FixNetworkTracker {
    private FixNetworkTracker() {
    }

    public static void onFixNetwork(Context context) {
        JalreTec.NewsmongerHydrophyton_2.VestibularUnimpressibleness(context, "home_fix_network");
    }
}
