/*
 * Callback that receives a task's non-null result directly instead of the Task.
 */
package task;

import androidx.annotation.NonNull;

public interface OnSuccessListener<TResult> {
    void onSuccess(@NonNull TResult result);
}
