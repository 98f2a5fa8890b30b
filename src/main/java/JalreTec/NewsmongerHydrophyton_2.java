/*
 * Logs an event by name through the analytics helper with a new empty Bundle on each call, so no
 * parameters are attached.
 */
package JalreTec;

import android.content.Context;
import android.os.Bundle;

/**
 * Reports a named app event (e.g. "splash_open") with no parameters to the analytics.
 */
public final class NewsmongerHydrophyton_2 {
    private NewsmongerHydrophyton_2() {
    }

    public static void VestibularUnimpressibleness(Context context, String event) {
        TalsaTix.Analytics.logEvent(context, event, new Bundle());
    }
}
