/*
 * Delivers a result to its callback on the main thread. On the main thread the callback runs at
 * once, before this method returns. From any other thread it is posted to one shared main-looper
 * Handler and runs later.
 */
package PicaduraSkipping;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Hands a result to its callback on the main thread.
 */
public final class PebbleQuodlibetarian_2 {
    /**
     * Built once, with the main looper, so every post from any thread lands on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PebbleQuodlibetarian_2() {
    }

    public static <T> void VestibularUnimpressibleness(@NonNull final NewsmongerHydrophyton_2<T> result,
                                                       @NonNull final VestibularUnimpressibleness_2<T> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.VestibularUnimpressibleness(result);
        } else {
            MAIN.post(() -> callback.VestibularUnimpressibleness(result));
        }
    }
}
