/*
 * Keeps a task's outcome behind a lock: the lock guards the completion flag, result and exception,
 * while callbacks go through a listener queue. Setting an outcome flips the flag under the lock,
 * then drains the queue outside it. Adding a listener enqueues it and drains at once if the task
 * has already finished. The set methods throw on a second completion and the try variants return
 * false instead, so each task completes at most once.
 */
package LanvoZa;

import com.google.common.base.Preconditions;
import com.google.android.play.core.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

final class TaskImpl<ResultT> extends Task<ResultT> {
    private final Object lock = new Object();
    private final ListenerQueue listenerQueue = new ListenerQueue();
    /**
     * Set once by a set or try-set call and never reset.
     */
    private boolean complete;
    private Object result;
    private Exception exception;

    private final void checkNotComplete() {
        Preconditions.checkState(!complete, "Task is already complete");
    }

    private final void checkComplete() {
        Preconditions.checkState(complete, "Task is not yet complete");
    }

    /**
     * Reads the flag under the lock but dispatches outside it, so callbacks run without holding
     * the task lock.
     */
    private final void dispatchIfComplete() {
        synchronized (lock) {
            if (!complete) return;
        }

        listenerQueue.dispatch(this);
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        // Enqueuing before checking completion closes the race: if the task completes between the
        // two steps, the completing thread's dispatch runs the new listener, so none is missed.
        listenerQueue.enqueue(new OnSuccessCaller(executor, listener));

        dispatchIfComplete();

        return this;
    }

    @Override
    public final Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        listenerQueue.enqueue(new OnFailureCaller(executor, listener));

        dispatchIfComplete();

        return this;
    }

    @Override
    public final Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        // Completion listeners always run on the main thread, unlike success and failure
        // listeners, which take a caller-supplied executor.
        Executor executor = TaskExecutors.MAIN_THREAD_EXECUTOR;
        listenerQueue.enqueue(new OnCompleteCaller(executor, listener));

        dispatchIfComplete();

        return this;
    }

    @Override
    public final ResultT getResult() {
        synchronized (lock) {
            // Throws IllegalStateException before any outcome is read if the task has not
            // finished.
            checkComplete();

            Exception exception = this.exception;
            if (exception != null) {
                // Callers of getResult on a failed task get a runtime exception wrapping the cause
                // rather than a null result.
                throw new RuntimeExecutionException(exception);
            }

            return (ResultT) result;
        }
    }

    public final void setException(Exception e) {
        synchronized (lock) {
            checkNotComplete();

            // The flag is set under the lock before dispatching, so the drain sees the task as
            // complete.
            complete = true;
            exception = e;
        }

        listenerQueue.dispatch(this);
    }

    public final void setResult(ResultT resultT) {
        synchronized (lock) {
            checkNotComplete();

            complete = true;
            result = resultT;
        }

        listenerQueue.dispatch(this);
    }

    /**
     * Returns false without touching state or dispatching when already complete, so of two racing
     * producers exactly one wins.
     */
    public final boolean trySetResult(ResultT resultT) {
        synchronized (lock) {
            if (complete) {
                return false;
            }

            complete = true;
            result = resultT;
        }

        listenerQueue.dispatch(this);
        return true;
    }

    public final boolean trySetException(Exception e) {
        synchronized (lock) {
            if (complete) {
                return false;
            }

            complete = true;
            exception = e;
        }

        listenerQueue.dispatch(this);
        return true;
    }
}
