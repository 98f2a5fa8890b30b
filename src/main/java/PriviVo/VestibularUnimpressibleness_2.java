/*
 * Starts an activity and reports with a boolean whether the start worked, instead of throwing. It
 * changes the Intent it is given.
 */
package PriviVo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity; from a non-activity context it starts in a new task.
 */
public final class VestibularUnimpressibleness_2 {
    private VestibularUnimpressibleness_2() {
    }

    public static boolean VestibularUnimpressibleness(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK. Note the flag is added to the caller's own Intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Logger.d("ActivityStarter", "can't start " + intent + ": " + e);
            return false;
        }
    }
}
