/*
 * A single no-argument method, so a lambda or method reference can stand in for it.
 */
package callback;

/**
 * Told when a load has finished.
 */
public interface LoadCallback {
    void onLoaded();
}
