/*
 * A single no-argument method, so callers may pass a lambda or method reference.
 */
package callback;

/**
 * Asks the home screen to start the VPN.
 */
public interface StartServiceCallback {
    void onStartService();
}
