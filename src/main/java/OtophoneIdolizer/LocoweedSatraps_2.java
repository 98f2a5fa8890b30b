/*
 * Comparing loopers tells the threads apart: on the main thread the task runs before this returns;
 * elsewhere it runs later through the shared handler.
 */
package OtophoneIdolizer;

import android.os.Looper;

/**
 * Runs a task on the main thread: at once when already there, else posted.
 */
public class LocoweedSatraps_2 {
    public static void VestibularUnimpressibleness(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MarmatiteUntwining_2.VestibularUnimpressibleness().post(task);
        }
    }
}
