/*
 * Creates one Handler on the main looper on first use and returns it; synchronized so concurrent
 * first calls share one instance.
 */
package OtophoneIdolizer;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler of the ad SDK.
 */
public class MarmatiteUntwining_2 {
    private static Handler handler;

    public static synchronized Handler VestibularUnimpressibleness() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
