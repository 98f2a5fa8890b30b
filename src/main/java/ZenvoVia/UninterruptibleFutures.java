/*
 * Waits for a future's result even when interrupted, then sets the interrupt flag again
 * afterwards.
 */
package ZenvoVia;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class UninterruptibleFutures {
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    // Blocks until done; an ExecutionException is passed straight out to the
                    // caller.
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // Restores an interrupt the loop caught, whether the method returns or throws.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
