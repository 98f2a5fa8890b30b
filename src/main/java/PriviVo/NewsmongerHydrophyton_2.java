/*
 * Gives one shared Handler bound to the main looper, so posts from any thread run on the main
 * thread.
 */
package PriviVo;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread Handler.
 */
public final class NewsmongerHydrophyton_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NewsmongerHydrophyton_2() {
    }

    public static Handler VestibularUnimpressibleness() {
        return MAIN;
    }
}
