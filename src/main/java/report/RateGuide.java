/*
 * Opens RateDialogFragment with argument 0 on the activity's support fragment manager, either
 * directly through show or through the gate in showIfNeeded. Both paths set a static flag that
 * lasts as long as the process.
 */
package report;

import androidx.appcompat.app.AppCompatActivity;

import com.obvinex.vpn.tool.RateDialogFragment;

import JalvaRia.SpKeys;
import TelreTor.StorageManager;

/**
 * The rate dialog: on demand from the drawer, and once a process after a connection until the user
 * has rated.
 */
public final class RateGuide {
    private static boolean shownThisRun;

    private RateGuide() {
    }

    public static void show(AppCompatActivity activity) {
        shownThisRun = true;
        RateDialogFragment.show(activity, activity.getSupportFragmentManager(), 0);
    }

    public static void showIfNeeded(AppCompatActivity activity) {
        // Skips when the dialog already opened in this process, when the stored SpKeys.rateKey
        // flag is true, or when the activity is finishing, so no dialog is added to a closing
        // screen.
        if (shownThisRun || StorageManager.getBoolean(SpKeys.rateKey, false) || activity.isFinishing()) {
            return;
        }
        show(activity);
    }
}
