package JaldaLix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * class used to help operating with intent.
 */

public class IntentUtils {


    /**
     * start activity by resolved information.
     *
     * @param context     context used to start activity.
     * @param intent      intent info.
     * @param resolveInfo resolved info.
     */
    public static void startResolved(Context context, Intent intent, ResolveInfo resolveInfo) {
        startActivitySafely(context, buildComponentIntent(intent, resolveInfo));
    }

    /**
     * used to start some unknown activity.
     *
     * @param context context used to start activity.
     * @param intent  intent to start.
     * @return whether the activity was started.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // Any failure, including a missing activity or a security error, is swallowed and reported
        // only as false.
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable thr) {
            return false;
        }
    }

    /**
     * query activity info of given activity.
     *
     * @param context context used to query activity info.
     * @param intent  intent used to query activity info.
     * @param flags   flags used to query activity info.
     * @return activity info.
     */
    public static List<ResolveInfo> queryActivities(Context context, Intent intent, int flags) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Runtime failures from the package manager turn into an empty list, so callers can
            // iterate without null checks.
            return packageManager.queryIntentActivities(intent, flags);
        } catch (RuntimeException ex) {
            return new ArrayList<ResolveInfo>();
        }
    }

    /**
     * build intent by versatile intent and resolve info.
     *
     * @param intent      the intent template.
     * @param resolveInfo resolve info.
     * @return built intent.
     */
    public static Intent buildComponentIntent(final Intent intent, final ResolveInfo resolveInfo) {
        // Works on a copy so the caller's template intent keeps no component.
        final Intent result = new Intent(intent);
        if (resolveInfo != null) {
            final ActivityInfo activityInfo = resolveInfo.activityInfo;
            // Pins the exact activity; with a null resolveInfo the copy stays implicit and the
            // system resolves it.
            result.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
        }
        // Forwards any result to the caller and treats the started activity as if it came from the
        // previous one.
        result.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        return result;
    }

}
