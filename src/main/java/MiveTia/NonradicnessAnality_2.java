/*
 * Drives rewarded video across two sources. EpistlesBefanned starts a load on ManagerThree, then
 * on ManagerOne, but only while ads are enabled. IsandrousAmphicondylous reports whether either
 * source has a cached ad. AsiatizeBabble picks ManagerThree's cache before ManagerOne's and shows
 * it through an anonymous listener. That listener forwards every event to the caller's listener,
 * records the show time and notes whether the reward event arrived. On close it passes those
 * values, the close time and the activity to the reward callback. Refused attempts are reported
 * through DorsaRix with a message and code, and neither callback hears of them.
 */
package MiveTia;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import BrileNex.AdInitializer;

/**
 * Rewarded video manager: loads from the two rewarded sources (common list first, extra list
 * second), shows the first one ready, and tells the caller when the video closes whether the
 * reward was earned.
 */
public class NonradicnessAnality_2 {

    /** Whether a rewarded video is ready to show. */
    public static boolean IsandrousAmphicondylous(@NonNull Context context) {
        return NorneNix.ManagerThree.getInstance().hasAvailableCache(context)
                || NorneNix.ManagerOne.getInstance().hasAvailableCache(context);
    }

    /** Starts a load round on both sources. */
    public static void EpistlesBefanned(@NonNull Context context, String scene) {
        if (!AdInitializer.isAdsEnabled()) {
            return;
        }
        NorneNix.ManagerThree.getInstance().StoreyAmpongue(context);
        NorneNix.ManagerOne.getInstance().StoreyAmpongue(context);
    }

    /**
     * Shows a ready video for the scene. The reward callback hears once, when the video closes,
     * whether the reward was earned; the listener (optional) hears every event.
     */
    public static void AsiatizeBabble(@NonNull final Activity activity, final String scene,
                                      final com.telsavio.handler.VestibularUnimpressibleness_2 rewardCallback,
                                      final NeugkroschenEphebea.PebbleQuodlibetarian_2 listener) {
        // Every attempt passes through this DorsaRix call before the checks below, so refused
        // attempts reach it too.
        DorsaRix.VestibularUnimpressibleness_2.SproutfulHippopathology(activity.getApplicationContext(), scene, "rewarded");
        // A rewarded video is not put over an interstitial that this package's
        // VestibularUnimpressibleness_2 still marks as on screen; the attempt ends after reporting
        // code 10004.
        if (VestibularUnimpressibleness_2.isShowing()) {
            DorsaRix.VestibularUnimpressibleness_2.NonradicnessAnality(activity.getApplicationContext(),
                    "rewarded", scene, "An interstitial is showing", 10004);
            return;
        }
        ZenviLio.GersumOvereasily_2 source;
        // ManagerThree is checked first, so when both caches hold an ad, ManagerThree's is the one
        // shown.
        if (NorneNix.ManagerThree.getInstance().hasAvailableCache(activity)) {
            source = NorneNix.ManagerThree.getInstance();
        } else if (NorneNix.ManagerOne.getInstance().hasAvailableCache(activity)) {
            source = NorneNix.ManagerOne.getInstance();
        } else {
            // With no cache on either source this method starts no load, so a later call finds
            // nothing ready unless EpistlesBefanned has run.
            DorsaRix.VestibularUnimpressibleness_2.NonradicnessAnality(activity.getApplicationContext(),
                    "rewarded", scene, "No ad ready", 10005);
            return;
        }
        source.IsandrousAmphicondylous(activity, scene, new NeugkroschenEphebea.PebbleQuodlibetarian_2() {
            // These fields live for this one show only; rewarded stays false unless the reward
            // event arrives before close.
            private boolean rewarded;
            private long showTime;

            @Override
            public void NewsmongerHydrophyton(String requestId, String adPlatform, String adUnitId) {
                // The show time is taken at the shown event; if close comes without a shown event,
                // showTime stays 0.
                showTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.NewsmongerHydrophyton(requestId, adPlatform, adUnitId);
                }
            }

            @Override
            public void IxviNor(String requestId, String adPlatform, String adUnitId) {
                if (listener != null) {
                    listener.IxviNor(requestId, adPlatform, adUnitId);
                }
            }

            @Override
            public void MarmatiteUntwining(String requestId, String adPlatform, String adUnitId) {
                rewarded = true;
                if (listener != null) {
                    listener.MarmatiteUntwining(requestId, adPlatform, adUnitId);
                }
            }

            @Override
            public void VestibularUnimpressibleness(String requestId, String adPlatform, String adUnitId) {
                if (listener != null) {
                    listener.VestibularUnimpressibleness(requestId, adPlatform, adUnitId);
                }
            }

            @Override
            public void NonradicnessAnality(String requestId, String adPlatform, String adUnitId) {
                if (listener != null) {
                    listener.NonradicnessAnality(requestId, adPlatform, adUnitId);
                }
                if (rewardCallback != null) {
                    // The reward callback is not called at the reward event itself, only here at
                    // close: a video closed without the reward event reports false.
                    rewardCallback.VestibularUnimpressibleness(rewarded, showTime, System.currentTimeMillis(), activity);
                }
            }
        });
    }
}
