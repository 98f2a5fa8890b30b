/*
 * Static wrappers that map the home screen's ad calls onto InterstitialAdManager. Only the
 * application context is passed on, never the activity.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import MiveTia.InterstitialAdManager;

/**
 * The home screen's interstitials, through the ad framework's interstitial manager.
 */
public final class AdManager {
    private AdManager() {
    }

    /** Starts loading the ad that opens the app for a scene. */
    public static void loadSplashAd(Activity activity, String scene, Runnable onLoaded) {
        // Loads by scene, exactly as loadAd does.
        InterstitialAdManager.loadInterstitial(activity.getApplicationContext(), scene);
    }

    public static void loadAd(Activity activity, String scene) {
        InterstitialAdManager.loadInterstitial(activity.getApplicationContext(), scene);
    }

    /**
     * Asks whether any ad is ready; no scene is given.
     */
    public static boolean isAdReady(Context context) {
        return InterstitialAdManager.isAnyReady(context);
    }

    /** An ad is already loaded for the next show. */
    public static boolean isAdCached(Context context) {
        return InterstitialAdManager.isAnyReady(context);
    }

    /** An ad may be shown at once: the interval since the last one has passed. */
    public static boolean isQuickShow() {
        // Takes no context, because the interval check relies only on state InterstitialAdManager
        // already holds.
        return InterstitialAdManager.isIntervalExpired();
    }
}
