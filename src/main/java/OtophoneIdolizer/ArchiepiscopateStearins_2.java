/*
 * Checks by package name whether an app is installed. It answers false for an empty name, and
 * false when the package manager has no entry for it.
 */
package OtophoneIdolizer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Package checks of the ad SDK.
 */
public class ArchiepiscopateStearins_2 {
    /** Whether the package is installed on the device. */
    public static boolean VestibularUnimpressibleness(Context context, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
