/*
 * Adapts a public completion listener to the queue's callback type, forwarding each finished task,
 * successful or failed, to that listener on its executor.
 */
package LanvoZa;

import java.util.concurrent.Executor;

final class OnCompleteCaller implements CompletionListener {
    private final Object lock = new Object();
    private final Executor executor;
    private final OnCompleteListener listener;

    public OnCompleteCaller(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        // A null listener means nothing is posted to the executor at all.
        synchronized (lock) {
            if (listener == null) return;
        }

        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }

}
