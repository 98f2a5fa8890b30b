/*
 * Callback that receives a Task once it finishes; TaskDispatcher calls it from a posted runnable.
 */
package task;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {

    void onComplete(@NonNull Task<TResult> task);

}
