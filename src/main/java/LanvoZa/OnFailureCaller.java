/*
 * Forwards a finished task's exception to a failure listener on that listener's executor, and
 * ignores tasks that completed successfully.
 */
package LanvoZa;

import java.util.concurrent.Executor;

final class OnFailureCaller implements CompletionListener {
    private final Object lock = new Object();
    private final Executor executor;
    private final OnFailureListener listener;

    public OnFailureCaller(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        // The queue only dispatches after completion, so a false result here means the task
        // finished with a stored exception.
        if (!task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) return;
            }

            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }



}
