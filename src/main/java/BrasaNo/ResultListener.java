package BrasaNo;

/** Listener that receives the results of a task.
 *
 * @param <TResult>   The Result type of a task.
 */
public interface ResultListener<TResult> {
    /**
     * Varargs lets a single call deliver zero, one or several results; implementations must handle
     * an empty array.
     */
    void onResult(TResult... results);
}
