/*
 * Connects a CallbackFuture to a ResultCallback. addCallback registers a listener that, once run,
 * takes the future's outcome and sends it to onSuccess or onFailure.
 */
package ZenvoVia;

import com.google.common.base.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureUtils extends FutureUtilsBase {
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // Throws IllegalStateException if the future is not done, so the get below never waits for
        // a result.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return UninterruptibleFutures.getUninterruptibly(future);
    }

    public static <V> void addCallback(
            CallbackFuture<V> future, ResultCallback<? super V> callback, Executor executor) {
        Preconditions.checkNotNull(callback);
        // The listener is run on the executor the caller gives; this method only registers it and
        // does not wait.
        future.addListener(new CallbackListener<>(future, callback), executor);
    }

    private static final class CallbackListener<V> implements Runnable {
        final Future<V> future;
        final ResultCallback<? super V> callback;

        CallbackListener(Future<V> future, ResultCallback<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Futures that can report their failure directly skip the blocking get.
            if (future instanceof com.google.common.util.concurrent.internal.InternalFutureFailureAccess) {
                // Returns the failure directly, or null when none is reported that way; on null
                // the normal get below decides the outcome.
                Throwable failure = com.google.common.util.concurrent.internal.InternalFutures.tryInternalFastPathGetFailure(
                        (com.google.common.util.concurrent.internal.InternalFutureFailureAccess) future);
                if (failure != null) {
                    callback.onFailure(failure);
                    return;
                }
            }

            final V value;
            try {
                // If this runs before the future completes, getDone throws IllegalStateException,
                // which is caught below as a RuntimeException and passed to onFailure.
                value = getDone(future);
            } catch (ExecutionException e) {
                // The wrapping ExecutionException is removed, so the callback sees the task's own
                // exception.
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                // Covers failures not wrapped in ExecutionException, such as the
                // CancellationException that get throws for a cancelled future.
                callback.onFailure(e);
                return;
            }
            // Called outside the try block, so an exception thrown by onSuccess is not passed on
            // to onFailure.
            callback.onSuccess(value);
        }

        @Override
        public String toString() {
            return com.google.common.base.MoreObjects.toStringHelper(this)
                    .addValue(callback).toString();
        }
    }
}
