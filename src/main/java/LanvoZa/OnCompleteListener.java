/*
 * Public callback invoked with the task once it finishes, whatever the outcome.
 */
package LanvoZa;

import androidx.annotation.NonNull;

public interface OnCompleteListener<ResultT> {
    void onComplete(@NonNull Task<ResultT> task);
}
