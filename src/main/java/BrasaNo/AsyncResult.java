package BrasaNo;

/** Result of a task.
 *
 * @param <TResult>   The Result type of a task.
 */
public abstract class AsyncResult<TResult> {

    /**
     * Check this before calling getResult, whose value is only meaningful on success.
     */
    public abstract boolean isSuccessful();

    public abstract TResult getResult();
}
