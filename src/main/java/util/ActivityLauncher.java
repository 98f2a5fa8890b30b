/*
 * Builds an explicit Intent from the activity to the given screen class and hands both to
 * PriviVo.VestibularUnimpressibleness_2.VestibularUnimpressibleness.
 */
package util;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a screen of the app.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void start(Activity activity, Class<? extends Activity> screen) {
        PriviVo.VestibularUnimpressibleness_2.VestibularUnimpressibleness(activity, new Intent(activity, screen));
    }
}
