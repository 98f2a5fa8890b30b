package LanvoZa;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * A result that arrives later. It completes at most once, with either a result or an exception,
 * and listeners are told on executors.
 */
public abstract class Task<ResultT> {
    /**
     * Adds a listener that is called if the Task completes successfully.
     * <p>
     * If the Task has already completed successfully, the listener will be immediately called.
     * <p>
     * If multiple listeners are added, they will be called in the order in which they were added.
     * The listener will be called on the supplied {@link Executor}.
     *
     * @param executor  Executor to run the listener on.
     * @param listener  Listener to be called if the Task completes successfully.
     *
     * @return          This Task itself.
     *
     */
    @NonNull public abstract Task<ResultT> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super ResultT> listener);

    /**
     * Returns true if the Task has completed successfully and false otherwise.
     *
     * @return true if the Task has completed successfully and false otherwise.
     *
     */
    public abstract boolean isSuccessful();

    /**
     * Adds a listener that is called if the Task fails.
     * <p>
     * If the Task has already failed, the listener will be immediately called.
     * <p>
     * If multiple listeners are added, they will be called in the order in which they were added.
     * The listener will be called on the supplied {@link Executor}.
     *
     * @param executor  Executor to run the listener on.
     * @param listener  Listener to be called if the Task fails.
     *
     * @return          This Task itself.
     *
     */
    @NonNull public abstract Task<ResultT> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener);

    /**
     * Returns the Exception that caused the Task to fail if it has failed and null if it has not
     * yet finished or has finished successfully without throwing an exception.
     *
     */
    public abstract Exception getException();

    /**
     * Adds a listener that is called if the Task completes.
     * <p>
     * If the Task has already completed, the listener will be immediately called.
     * <p>
     * If multiple listeners are added, they will be called in the order in which they were
     * added. The listener will be called on the main thread.
     *
     * @param listener Listener to be called if the Task completes.
     *
     * @return         This Task itself.
     *
     */
    @NonNull public abstract Task<ResultT> addOnCompleteListener(@NonNull OnCompleteListener<ResultT> listener);

    /**
     * Returns the result of the Task if it has completed successfully and otherwise throws a
     * RuntimeExecutionException wrapping the Exception that caused the Task to fail.
     * The Task must have completed; see {@link #isComplete()}.
     *
     */
    @NonNull public abstract ResultT getResult();

    /**
     * Returns true if the Task has completed and false otherwise.
     *
     */
    public abstract boolean isComplete();
}
