/*
 * Posts each command to a handler bound to the main looper, so it runs later on the main thread
 * rather than on the caller's.
 */
package LanvoZa;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }

}
