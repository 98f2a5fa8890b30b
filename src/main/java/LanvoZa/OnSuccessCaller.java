/*
 * Forwards a finished task's result to a success listener on that listener's executor, and ignores
 * tasks that failed.
 */
package LanvoZa;

import java.util.concurrent.Executor;

final class OnSuccessCaller implements CompletionListener {
    private final Object lock = new Object();
    private final Executor executor;
    private final OnSuccessListener listener;

    public OnSuccessCaller(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) return;
            }

            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            // getResult runs on the executor's thread and returns the stored
                            // value, because isSuccessful already confirmed completion without an
                            // exception.
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }



}
