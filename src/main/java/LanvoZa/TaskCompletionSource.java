/*
 * Producer side of a task: owns one TaskImpl, completes it with a result or an exception, and
 * hands out that same instance as a Task.
 */
package LanvoZa;

public final class TaskCompletionSource<ResultT> {
    private final TaskImpl<ResultT> taskImpl = new TaskImpl<ResultT>();

    /**
     * Returns false instead of throwing when the task has already completed.
     */
    public final boolean trySetException(Exception e) {
        return taskImpl.trySetException(e);
    }

    public final void setResult(ResultT resultT) {
        taskImpl.setResult(resultT);
    }

    public final boolean trySetResult(ResultT resultT) {
        return taskImpl.trySetResult(resultT);
    }

    public final void setException(Exception e) {
        taskImpl.setException(e);
    }

    public final Task<ResultT> getTask() {
        return taskImpl;
    }
}
