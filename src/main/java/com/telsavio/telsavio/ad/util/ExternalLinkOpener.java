/*
 * Builds a VIEW intent for the URL in a new task and pins it to the Play Store package when the
 * helper check returns true for that package. If the pinned launch finds no activity, it retries
 * once with no package, and gives up silently if that fails too.
 */
package com.telsavio.telsavio.ad.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link outside the app: a Google Play link in the Play Store app when it is there, any
 * link in the app that handles it otherwise.
 */
public class ExternalLinkOpener {
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-Activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (OtophoneIdolizer.ArchiepiscopateStearins_2.VestibularUnimpressibleness(context, PLAY_STORE_PACKAGE)) {
            intent.setPackage(PLAY_STORE_PACKAGE);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // Nothing on the device opens this link.
            }
        }
    }
}
