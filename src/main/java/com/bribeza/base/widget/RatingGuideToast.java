/*
 * Opens the market URI for a package, then shows a long toast built from the same activity.
 */
package com.bribeza.base.widget;

import android.app.Activity;
import android.widget.Toast;

import com.obvinex.fast.vpn.R;

/**
 * Opens the app's store page with a hint to rate it there.
 */
public final class RatingGuideToast {
    private RatingGuideToast() {
    }

    public static void go(Activity activity, String packageName) {
        PriviVo.MarketLauncher.openInMarket(activity, "market://details?id=" + packageName);
        Toast.makeText(activity, R.string.rate_guide_tip, Toast.LENGTH_LONG).show();
    }
}
