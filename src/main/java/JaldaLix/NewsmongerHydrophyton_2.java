/*
 * Returns the given link unchanged when it is non-empty. Otherwise it builds the Play Store page
 * URL for this app's package.
 */
package JaldaLix;

import android.content.Context;
import android.text.TextUtils;

/**
 * Fills a share channel's template: the text given, or this app's store page when there is none.
 */
public final class NewsmongerHydrophyton_2 {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    private NewsmongerHydrophyton_2() {
    }

    public static String VestibularUnimpressibleness(Context context, String key, String link) {
        if (!TextUtils.isEmpty(link)) {
            return link;
        }
        // Null and "" both end up here. For example, package "com.example.app" gives a URL ending
        // in "id=com.example.app".
        return STORE_PAGE + context.getPackageName();
    }
}
