/*
 * Reads HomeHelper's adShowing flag on every call, so the answer tracks that flag's current value.
 */
package NonratedForeacquaint;

/**
 * Whether a full-screen ad is on screen, so that nothing else is put over it.
 */
public final class Gate {
    private Gate() {
    }

    public static boolean isShowing() {
        return home.HomeHelper.adShowing;
    }
}
