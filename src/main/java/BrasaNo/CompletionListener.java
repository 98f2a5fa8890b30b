package BrasaNo;

import androidx.annotation.NonNull;

/**
 * Listener called when a task is complete.
 *
 * @param <TResult>   The Result type of a task.
 */
public interface CompletionListener<TResult> {
    /**
     * Called when the task is complete.
     *
     * @param task   The Task that is now complete.
     */
    void onComplete(@NonNull AsyncResult<TResult> task);
}
