/*
 * Static helpers that build already-finished tasks and block until a task finishes. await
 * registers one latch-based listener for both success and failure on the inline executor, waits,
 * then reads the outcome and turns a failure into an ExecutionException.
 */
package LanvoZa;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks {
    private static Object resultOrThrow(Task task) throws ExecutionException {
        // For a completed task, not successful means an exception was stored, which becomes the
        // ExecutionException's cause.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        } else {
            return task.getResult();
        }
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        TaskImpl taskImpl = new TaskImpl();

        taskImpl.setResult(result);

        return taskImpl;
    }

    public static <ResultT> ResultT await(@NonNull Task<ResultT> task) throws ExecutionException, InterruptedException {
        Preconditions.checkNotNull(task, "Task must not be null");

        if (task.isComplete()) {
            return (ResultT) resultOrThrow(task);
        }
        else {
            AwaitListener awaitListener = new AwaitListener(null);

            addListeners(task, awaitListener);

            // The listeners run inline on the thread that completes the task, so the latch is
            // released there without needing the main thread.
            awaitListener.await();

            return (ResultT) resultOrThrow(task);
        }
    }

    private static <ResultT> void addListeners(Task<ResultT> task, SuccessFailureListener successFailureListener) {
        Executor executor = TaskExecutors.DIRECT_EXECUTOR;
        task.addOnSuccessListener(executor, successFailureListener);
        task.addOnFailureListener(executor, successFailureListener);
    }

    public static <ResultT> Task<ResultT> forException(Exception e) {
        TaskImpl taskImpl = new TaskImpl();

        taskImpl.setException(e);

        return taskImpl;
    }
}
