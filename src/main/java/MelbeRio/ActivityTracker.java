/*
 * Holds the last tracked screen weakly, so current returns null before any track call or once that
 * screen is garbage collected.
 */
package MelbeRio;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The app's screen that came to the front last.
 */
public final class ActivityTracker {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public static void track(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static Activity current() {
        return current.get();
    }
}
