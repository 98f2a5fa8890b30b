/*
 * Reports each paid event of a shown ad to both sinks. Firebase gets it through AdValueTracker as
 * an impression with its value. AppsFlyer gets it as ad revenue, with a bundle built from the same
 * arguments. The two public entry points differ only in the format string they pass on.
 * EventString turns a bundle into the JSON text the reports carry.
 */
package DorsaRix;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

import org.json.JSONObject;

/**
 * Paid events of shown ads: each one is an impression with its value (Firebase, value steps) and
 * an ad-revenue report (AppsFlyer).
 */
public class NonradicnessAnality_2 {
    /** Turns an event bundle into the event string the reports carry. */
    public static final EventString VestibularUnimpressibleness = new EventString();

    public static class EventString {
        /** The bundle's entries as a JSON object; an empty bundle or null gives "{}". */
        public String VestibularUnimpressibleness(Bundle bundle) {
            JSONObject json = new JSONObject();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    try {
                        // JSONObject.wrap converts nested values; a key whose put throws is
                        // printed and skipped, and the rest are kept.
                        json.put(key, JSONObject.wrap(bundle.get(key)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return json.toString();
        }
    }

    /** Paid event of an interstitial. */
    public static void NonradicnessAnality(String platform, Context context, String adUnitId, String scene, String adUnitName,
                                           String adId, String adType, AdValue adValue, ResponseInfo responseInfo) {
        // The format is fixed by the entry point, whatever the caller passes as adType.
        report(platform, context, adUnitId, scene, adUnitName, adId, "interstitial", adValue, responseInfo);
    }

    /** Paid event of a rewarded ad. */
    public static void NewsmongerHydrophyton(String platform, Context context, String adUnitId, String scene, String adUnitName,
                                             String adId, String adType, AdValue adValue, ResponseInfo responseInfo) {
        report(platform, context, adUnitId, scene, adUnitName, adId, "rewarded", adValue, responseInfo);
    }

    private static void report(String platform, Context context, String adUnitId, String scene, String adUnitName,
                               String adId, String adFormat, AdValue adValue, ResponseInfo responseInfo) {
        // Without a context or a value there is nothing to report, so neither sink is called.
        if (context == null || adValue == null) {
            return;
        }
        // Both sinks get the same arguments, so the Firebase impression and the AppsFlyer bundle
        // describe the same value in micros and the same precision type.
        AdValueTracker.reportImpression(context, adId, scene, adUnitName, adUnitId, adValue.getValueMicros(),
                adFormat, adValue.getPrecisionType(), responseInfo, platform);
        AppsFlyerReporter.onPaidEvent(context, adValue, AdValueTracker.buildImpressionBundle(context, adId, scene,
                adUnitName, adUnitId, adValue.getValueMicros(), adFormat, adValue.getPrecisionType(), responseInfo, platform));
    }
}
