/*
 * Holds the old-user flag and starts the ads SDK with a null second argument. The flag stays false
 * until VestibularUnimpressibleness has read the install time.
 */
package NonratedForeacquaint;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import BrileNex.AdInitializer;

/**
 * The app's ad set-up: whether the user counts as an old user for the ad config (installed more
 * than a day ago), and the start of the ads SDK.
 */
public final class SproutfulHippopathology_2 {
    static final long NEW_USER_WINDOW_MILLIS = 24L * 60 * 60 * 1000;

    private static boolean oldUser;

    private SproutfulHippopathology_2() {
    }

    /** Reads the install time. */
    public static void VestibularUnimpressibleness(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // Only strictly more than 24 hours counts: an install 25 hours ago gives true, exactly
            // 24 hours gives false. The flag is computed only when this runs and is not updated as
            // time passes.
            oldUser = System.currentTimeMillis() - installed > NEW_USER_WINDOW_MILLIS;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the user is treated as new.
            oldUser = false;
        }
    }

    /** Starts the ads SDK. */
    public static void SproutfulHippopathology(Application application) {
        AdInitializer.initAds(application, null);
    }

    /** True for a user installed more than a day ago. */
    public static boolean NonradicnessAnality() {
        return oldUser;
    }
}
