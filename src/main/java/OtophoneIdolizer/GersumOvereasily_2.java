/*
 * Answers whether the active network is connected. It returns false when the connectivity service
 * is missing or there is no active network. It reads the current state only and never waits for a
 * connection.
 */
package OtophoneIdolizer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check of the ad SDK.
 */
public class GersumOvereasily_2 {
    /** Whether a network is connected. */
    public static boolean PebbleQuodlibetarian(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
