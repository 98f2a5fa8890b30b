/*
 * Stand-in for a network helper of the shadowsocks-android core module fork (never published),
 * under the name the app calls it: NonradicnessAnality gives the type of the active network
 * (ConnectivityManager.TYPE_*), -1 with none.
 */
package com.github.shadowsocks.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class MarmatiteUntwining_2 {
    private MarmatiteUntwining_2() {
    }

    public static int NonradicnessAnality(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}
