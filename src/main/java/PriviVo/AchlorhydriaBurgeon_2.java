/*
 * Answers whether the device has a connected network. It asks ConnectivityManager for the active
 * network and treats a missing service or a missing network as offline.
 */
package PriviVo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bribeza.base.app.BaseApplication;

/**
 * Network state of the device.
 */
public final class AchlorhydriaBurgeon_2 {
    private AchlorhydriaBurgeon_2() {
    }

    /** True when a network is connected. */
    public static boolean SproutfulHippopathology(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service there is nothing to ask, so the answer is false rather than a crash.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network (null) and a network that is present but not connected both give
        // false.
        return info != null && info.isConnected();
    }

    /** True when a network is connected, read through the application context. */
    public static boolean NonradicnessAnality() {
        return SproutfulHippopathology(BaseApplication.Companion.getAppContext());
    }
}
