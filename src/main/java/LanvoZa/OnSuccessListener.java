package LanvoZa;

/**
 * Receives the value of a task that succeeded.
 */
public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result); //Called if the Task completes successfully.
}
