/*
 * Keeps a persistent connect count in StorageManager and sends named events through
 * JalreTec.NewsmongerHydrophyton_2.VestibularUnimpressibleness.
 */
package report;

import android.content.Context;

import TelreTor.StorageManager;

/**
 * Reports the user's milestones: each connection (counted, as the connection launcher reads the
 * count) and a start from a purchase notice.
 */
public final class UserReporter {
    /**
     * Package-private, so other classes in the package read the same key.
     */
    static final String KEY_CONNECT_COUNT = "sp_key_app_user_connect_count";

    private UserReporter() {
    }

    public static void onVpnConnected(Context context) {
        // A missing count reads as 0, so the first connect stores 1 and logs
        // "vpn_first_connected"; every later one, such as the third storing 3, logs
        // "vpn_connected".
        int count = StorageManager.getInt(KEY_CONNECT_COUNT, 0) + 1;
        StorageManager.put(KEY_CONNECT_COUNT, count);
        JalreTec.NewsmongerHydrophyton_2.VestibularUnimpressibleness(context, count == 1 ? "vpn_first_connected" : "vpn_connected");
    }

    public static void onPurchaseLaunch(Context context) {
        JalreTec.NewsmongerHydrophyton_2.VestibularUnimpressibleness(context, "purchase_launch");
    }
}
