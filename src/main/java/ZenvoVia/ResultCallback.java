/*
 * Receives a future's outcome: either a value or a failure.
 */
package ZenvoVia;

public interface ResultCallback<V> {
    void onSuccess(V v);

    void onFailure(Throwable throwable);
}
