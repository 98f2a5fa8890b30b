/*
 * Shared executor instances: one runs commands inline, one posts them to the main thread.
 */
package LanvoZa;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    static final Executor DIRECT_EXECUTOR = new DirectExecutor();
    public static final Executor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();
}
