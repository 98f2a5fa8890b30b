/*
 * Returns a colour resource id, not a resolved colour, so callers must resolve it through a
 * context.
 */
package com.telsavio.telsavio.ad.theme;

import com.telsavio.telsavio.R;

/**
 * Colours of the ad SDK's screens.
 */
public class ThemeColors {
    /** Status bar colour of the ad browser. */
    public static int statusBar() {
        return R.color.telsavio_browser_status_bar;
    }
}
