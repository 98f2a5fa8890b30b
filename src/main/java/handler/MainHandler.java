/*
 * Static accessor that returns, on every call, whatever
 * PriviVo.NewsmongerHydrophyton_2.VestibularUnimpressibleness gives.
 */
package handler;

import android.os.Handler;

/**
 * The main-thread Handler.
 */
public final class MainHandler {
    private MainHandler() {
    }

    public static Handler get() {
        return PriviVo.NewsmongerHydrophyton_2.VestibularUnimpressibleness();
    }
}
