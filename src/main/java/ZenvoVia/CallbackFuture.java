/*
 * A Future that also accepts a listener to run on an executor.
 */
package ZenvoVia;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface CallbackFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
