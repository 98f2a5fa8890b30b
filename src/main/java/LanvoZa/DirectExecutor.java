/*
 * Runs each submitted command immediately on the calling thread.
 */
package LanvoZa;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
