/*
 * Opens a URL in the Play Store app when it can handle the URL, and otherwise with any app that
 * can handle it.
 */
package PriviVo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a store link in the Play Store app, or in a browser where the store is missing.
 */
public final class MarketLauncher {
    private static final String STORE_PACKAGE = "com.android.vending";

    private MarketLauncher() {
    }

    public static void openInMarket(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(STORE_PACKAGE);
        // If the store app is missing or cannot handle the URL, clearing the package lets the
        // system pick any viewer for the URL.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        // The starter adds the new-task flag for a non-activity context and swallows start
        // failures. Its boolean result is not used here.
        VestibularUnimpressibleness_2.VestibularUnimpressibleness(context, intent);
    }
}
