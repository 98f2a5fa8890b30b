/*
 * Sends one analytics event named ad_scene_enter, with the scene under the Bundle key "scene".
 * Only the application context is passed on.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;

import TalsaTix.Analytics;

/**
 * Reports that the user reached a screen where an ad may show.
 */
public final class AdSceneTracker {
    private AdSceneTracker() {
    }

    public static void onSceneEnter(Activity activity, String scene) {
        Bundle bundle = new Bundle();
        bundle.putString("scene", scene);
        Analytics.logEvent(activity.getApplicationContext(), "ad_scene_enter", bundle);
    }
}
