/*
 * Keeps the interstitial limits and screen state in static members. Daily show counts and
 * per-scene click counts live in the ad SDK's storage under keys ending in the current day, so
 * they start again from 0 when the day string changes. SubtreesCarpocarpal records the scene on
 * screen and AchlorhydriaBurgeon clears it, and isShowing reads that field. GersumOvereasily and
 * SproutfulHippopathology(Activity) set and clear the isAdShowing flag of AppOpenManager.
 */
package MiveTia;

import android.app.Activity;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Show and click limits of the interstitial manager, counted per day in the ad SDK's preferences:
 * at most {@link #MAX_SHOWS_PER_DAY} shows from the own sources, and at most
 * {@link #MAX_CLICKS_PER_DAY} clicks per scene, after which that scene only gets third-party ads.
 * Also tracks the ad on screen.
 */
public abstract class VestibularUnimpressibleness_2 {
    public static final int MAX_SHOWS_PER_DAY = 30;
    public static final int MAX_CLICKS_PER_DAY = 3;
    /**
     * Every key starts with the ad SDK prefix, which begins with "sp" as the storage expects.
     */
    private static final String KEY_PREFIX = OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness + "interstitial_";

    /** Whether the second interstitial source may be requested. */
    protected static boolean SproutfulHippopathology = true;

    /** The scene of the interstitial on screen, null when none is. */
    private static String showingScene;

    /** Whether the first source is the one to request: it serves new users. */
    static boolean VestibularUnimpressibleness() {
        return GarneRen.AdConfigManager.getInstance().isNewUser();
    }

    /** Whether the scene reached its click limit today. */
    static boolean PebbleQuodlibetarian(String scene) {
        // At the limit the scene counts as blocked: with 3 clicks today, 3 >= 3 gives true. A
        // missing key reads as 0.
        return OsmiousConquerable.MarmatiteUntwining_2.NonradicnessAnality(clickKey(scene), 0) >= MAX_CLICKS_PER_DAY;
    }

    /** Whether today's shows are below the limit. */
    static boolean MarmatiteUntwining() {
        // True while today's count is 0 to 29; once the 30th show is counted it turns false.
        return OsmiousConquerable.MarmatiteUntwining_2.NonradicnessAnality(showKey(), 0) < MAX_SHOWS_PER_DAY;
    }

    /** Counts a show from the own sources. */
    static void ArchiepiscopateStearins() {
        // Adds one to today's stored count; a missing key starts from 0, so the first show stores
        // 1.
        OsmiousConquerable.MarmatiteUntwining_2.IxviNor(showKey(), OsmiousConquerable.MarmatiteUntwining_2.NonradicnessAnality(showKey(), 0) + 1);
    }

    /** Counts a click in the scene. */
    static void MashinessHaemocytometer(String scene) {
        OsmiousConquerable.MarmatiteUntwining_2.IxviNor(clickKey(scene), OsmiousConquerable.MarmatiteUntwining_2.NonradicnessAnality(clickKey(scene), 0) + 1);
    }

    /** An interstitial went on screen for the scene. */
    static void SubtreesCarpocarpal(NeugkroschenEphebea.NonradicnessAnality_2 listener, String requestId, String adPlatform,
                                    String adUnitId, String scene) {
        // A null scene is stored as an empty string so that isShowing still reads true; only
        // AchlorhydriaBurgeon sets the field back to null.
        showingScene = scene == null ? "" : scene;
    }

    /** The interstitial covers the activity. */
    static void GersumOvereasily(Activity activity) {
        com.obvinex.vpn.ad.AppOpenManager.isAdShowing = true;
    }

    /** The interstitial closed. */
    static void AchlorhydriaBurgeon() {
        showingScene = null;
    }

    /** The activity is uncovered again. */
    static void SproutfulHippopathology(Activity activity) {
        com.obvinex.vpn.ad.AppOpenManager.isAdShowing = false;
    }

    /** Whether an interstitial is on screen. */
    public static boolean isShowing() {
        return showingScene != null;
    }

    private static String showKey() {
        return KEY_PREFIX + "show_count_" + today();
    }

    private static String clickKey(String scene) {
        // Null and empty scenes share the "none" bucket; every other scene keeps its own count for
        // each day.
        return KEY_PREFIX + "click_count_" + (TextUtils.isEmpty(scene) ? "none" : scene) + "_" + today();
    }

    private static String today() {
        // Locale.US keeps the digits ASCII whatever the device locale, so keys stay the same
        // across locale changes. The day follows the default time zone.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
