/*
 * Holds completion callbacks in arrival order and drains them against a finished task, with a flag
 * so that only one thread drains at a time.
 */
package LanvoZa;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue<ResultT> {
    private final Object lock = new Object();
    private Queue<CompletionListener> queue;
    private boolean isExecuting;

    public final void enqueue(CompletionListener completionListener) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque<>();
            }

            queue.add(completionListener);
        }
    }

    public final void dispatch(Task<ResultT> task) {
        CompletionListener runnable;

        synchronized (lock) {
            // A thread already draining also picks up listeners enqueued meanwhile, so returning
            // here loses none.
            if (queue == null || isExecuting) {
                return;
            }

            isExecuting = true;
        }

        while (true) {
            synchronized (lock) {
                runnable = (CompletionListener) queue.poll();

                if (runnable == null) {
                    isExecuting = false;
                    return;
                }
            }

            // Runs outside the lock so other threads can enqueue while a callback executes.
            runnable.onComplete(task);
        }
    }
}
