package task;

import androidx.annotation.NonNull;

import com.bribeza.networklibrary.common.util.ThreadUtils;

/**
 * Used for dispatching finished tasks to their listeners.
 */
public class TaskDispatcher {

    /**
     * Posts a runnable that hands the task to the listener.
     */
    public static <TResult> void dispatch(
            @NonNull final Task<TResult> task,
            @NonNull final OnCompleteListener<TResult> onComplete) {
        // The listener runs later through ThreadUtils.post, not inside this call, and receives the
        // task as it is at that time.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                onComplete.onComplete(task);
            }
        });
    }
}
