/*
 * Shows short toasts from any thread. Every public entry resolves its text and hands it to the
 * private method, which shows the toast at once on the main thread or else posts it to the shared
 * main Handler.
 */
package PriviVo;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.bribeza.base.app.BaseApplication;

/**
 * Short toasts, shown on the main thread.
 */
public final class ArchiepiscopateStearins_2 {
    private ArchiepiscopateStearins_2() {
    }

    public static void SproutfulHippopathology(Context context, int resId) {
        // The string is read from the caller's context, but the toast uses the application
        // context, so the toast does not hold on to an activity.
        PebbleQuodlibetarian(context.getApplicationContext(), context.getString(resId));
    }

    public static void VestibularUnimpressibleness(int resId) {
        Context context = BaseApplication.Companion.getAppContext();
        PebbleQuodlibetarian(context, context.getString(resId));
    }

    public static void PebbleQuodlibetarian(String text) {
        PebbleQuodlibetarian(BaseApplication.Companion.getAppContext(), text);
    }

    private static void PebbleQuodlibetarian(Context context, String text) {
        Runnable show = () -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        // Toasts are shown on the main thread. A call from another thread posts the show instead
        // of running it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            NewsmongerHydrophyton_2.VestibularUnimpressibleness().post(show);
        }
    }
}
