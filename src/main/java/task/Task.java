package task;

/**
 * Task represents a unit of work or a job.
 */
abstract public class Task<TResult> {


    /**
     * Set the Task's priority.
     */
    public abstract void setPriority(int priority);

    /**
     * Return true when Task is completed.
     */
    public abstract boolean isComplete();

    /**
     * Set Task's result after it processed.
     */
    public abstract void setResult(TResult result);

    /**
     * Return Task's result.
     */
    public abstract TResult getResult();

    /**
     * Return Task's priority.
     */
    public abstract int getPriority();

}
