/*
 * Configures AdInitializer in a fixed order: both flags on, then debug mode from
 * BUILT_IN_AD_CONFIG, then initWithConfig with the app and publisher ids. The application object
 * comes from Utils.getApp.
 */
package com.obvinex.vpn.common.ad;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import BrileNex.AdInitializer;

/**
 * Starts the ad framework for the app: settings, reporting, Mobile Ads and the ad SDKs. Safe to
 * call again; the SDKs start once.
 */
public class AdManager {
    /** Google's sample AdMob app and publisher ids, matching the test units of the built-in ad config. */
    static final String GOOGLE_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    static final String ADMOB_PUB_ID = "pub-3940256099942544";
    /**
     * The app ships no ad_config.json asset, so the ad SDK runs on its built-in config (debug mode).
     */
    static final boolean BUILT_IN_AD_CONFIG = true;

    public static void init() {
        Context context = Utils.getApp();
        AdInitializer.setBoolFlagA(true);
        AdInitializer.setBoolFlagB(true);
        AdInitializer.setDebugMode(BUILT_IN_AD_CONFIG);
        // The same constant feeds both setDebugMode and this call, so switching to a shipped ad
        // config means changing BUILT_IN_AD_CONFIG alone.
        AdInitializer.initWithConfig(context, GOOGLE_APP_ID, ADMOB_PUB_ID, 0, BUILT_IN_AD_CONFIG,
                "", "", 0, false);
    }
}
