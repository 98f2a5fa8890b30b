/*
 * Logs interstitial lifecycle events to Firebase under fixed event names. Two builders share the
 * common fields. bundle serves the load phase, keyed by request id. shown serves the phases after
 * loading, keyed by ad id and type. Show and close add the request id on top, and a click goes
 * without it. Failure events add load time, code and a truncated message. Shows and clicks are
 * also copied to AppsFlyer with an ad action label.
 */
package DorsaRix;

import android.content.Context;
import android.os.Bundle;

/**
 * Interstitial events: request, loaded, no fill, load failure, shown, clicked, closed and show
 * failure, logged to Firebase; shows and clicks also go to AppsFlyer as ad actions.
 */
public class SproutfulHippopathology_2 {

    /** A load request went out. */
    public static void PebbleQuodlibetarian(String platform, Context context, String adUnitId, String adUnitName,
                                            String requestId, String scene) {
        // Every bundle this class builds carries the format "interstitial".
        Bundle bundle = bundle(platform, adUnitId, adUnitName, requestId, scene);
        FirebaseLogger.logEvent(context, "ud_ad_request", bundle);
    }

    /** Loaded, with the time the load took. */
    public static void MarmatiteUntwining(String platform, Context context, String adUnitId, String adUnitName,
                                          long loadMillis, String requestId, String scene) {
        Bundle bundle = bundle(platform, adUnitId, adUnitName, requestId, scene);
        bundle.putLong("load_time", loadMillis);
        FirebaseLogger.logEvent(context, "ud_ad_loaded", bundle);
    }

    /** Not filled. */
    public static void NewsmongerHydrophyton(String platform, Context context, String adUnitId, String adUnitName,
                                             long loadMillis, String requestId, String scene, String msg, int code) {
        // No-fill and load-failed bundles have the same fields; only the event name tells them
        // apart.
        FirebaseLogger.logEvent(context, "ud_ad_no_fill", failure(platform, adUnitId, adUnitName, loadMillis, requestId, scene, msg, code));
    }

    /** Failed to load for another reason. */
    public static void NonradicnessAnality(String platform, Context context, String adUnitId, String adUnitName,
                                           long loadMillis, String requestId, String scene, String msg, int code) {
        FirebaseLogger.logEvent(context, "ud_ad_load_failed", failure(platform, adUnitId, adUnitName, loadMillis, requestId, scene, msg, code));
    }

    /** Clicked. */
    public static void VestibularUnimpressibleness(String platform, Context context, String adUnitId, String adUnitName,
                                                   String adId, String adType, String scene) {
        // The click bundle carries no request id, unlike show and close.
        Bundle bundle = shown(platform, adUnitId, adUnitName, adId, adType, scene);
        FirebaseLogger.logEvent(context, "ud_ad_click", bundle);
        // Firebase logs first with the plain bundle; the AppsFlyer copy then adds ad_action
        // without touching it.
        AppsFlyerReporter.logAdAction(context, action(bundle, "click"));
    }

    /** Shown. */
    public static void AchlorhydriaBurgeon(String platform, Context context, String adUnitId, String adUnitName,
                                           String adId, String requestId, String adType, String scene) {
        Bundle bundle = shown(platform, adUnitId, adUnitName, adId, adType, scene);
        bundle.putString("request_id", requestId);
        FirebaseLogger.logEvent(context, "ud_ad_show", bundle);
        AppsFlyerReporter.logAdAction(context, action(bundle, "show"));
    }

    /** Closed. */
    public static void SproutfulHippopathology(String platform, Context context, String adUnitId, String adUnitName,
                                               String adId, String requestId, String adType, String scene) {
        Bundle bundle = shown(platform, adUnitId, adUnitName, adId, adType, scene);
        bundle.putString("request_id", requestId);
        FirebaseLogger.logEvent(context, "ud_ad_close", bundle);
    }

    /** Failed to show. */
    public static void IxviNor(String platform, Context context, String adUnitId, String adUnitName,
                               String adId, String adType, String scene, int code, String msg) {
        Bundle bundle = shown(platform, adUnitId, adUnitName, adId, adType, scene);
        bundle.putInt("error_code", code);
        // The message is truncated by AppsFlyerReporter.truncate before being stored, as in
        // failure below.
        bundle.putString("error_msg", AppsFlyerReporter.truncate(msg));
        FirebaseLogger.logEvent(context, "ud_ad_show_failed", bundle);
    }

    /**
     * Load-phase fields: keyed by request id, with no ad id or ad type yet.
     */
    private static Bundle bundle(String platform, String adUnitId, String adUnitName, String requestId, String scene) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_format", "interstitial");
        bundle.putString("ad_source", platform);
        bundle.putString("ad_unit_id", adUnitId);
        bundle.putString("ad_unit_name", adUnitName);
        bundle.putString("request_id", requestId);
        bundle.putString("ad_scenes", scene);
        return bundle;
    }

    private static Bundle failure(String platform, String adUnitId, String adUnitName, long loadMillis,
                                  String requestId, String scene, String msg, int code) {
        Bundle bundle = bundle(platform, adUnitId, adUnitName, requestId, scene);
        bundle.putLong("load_time", loadMillis);
        bundle.putInt("error_code", code);
        bundle.putString("error_msg", AppsFlyerReporter.truncate(msg));
        return bundle;
    }

    /**
     * Post-load fields: keyed by ad id and type, with no request id; callers add that themselves
     * where needed.
     */
    private static Bundle shown(String platform, String adUnitId, String adUnitName, String adId, String adType, String scene) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_format", "interstitial");
        bundle.putString("ad_source", platform);
        bundle.putString("ad_unit_id", adUnitId);
        bundle.putString("ad_unit_name", adUnitName);
        bundle.putString("ad_id", adId);
        bundle.putString("ad_type", adType);
        bundle.putString("ad_scenes", scene);
        return bundle;
    }

    private static Bundle action(Bundle bundle, String action) {
        // Copies the bundle so the action label goes only to AppsFlyer and not into the bundle
        // Firebase already got.
        Bundle copy = new Bundle(bundle);
        copy.putString("ad_action", action);
        return copy;
    }
}
