/*
 * Reports one paid banner event twice: once to AdValueTracker as an impression, and once to
 * AppsFlyerReporter with a bundle built from the same arguments.
 */
package analytics;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Paid events of the app's own banners, reported like the ad SDK's (impression and ad revenue).
 */
public class AdEventReporter {
    public static void reportPaidEvent(Context context, String adUnitId, String scene, String adUnitName,
                                       String platform, AdValue adValue, ResponseInfo responseInfo) {
        // The format is fixed to "banner" and the first argument is empty. The value stays in
        // micros, as AdValue gives it.
        DorsaRix.AdValueTracker.reportImpression(context, "", scene, adUnitName, adUnitId, adValue.getValueMicros(),
                "banner", adValue.getPrecisionType(), responseInfo, platform);
        // The bundle is built from the same values, so both reports describe the same impression.
        DorsaRix.AppsFlyerReporter.onPaidEvent(context, adValue, DorsaRix.AdValueTracker.buildImpressionBundle(context, "",
                scene, adUnitName, adUnitId, adValue.getValueMicros(), "banner", adValue.getPrecisionType(), responseInfo, platform));
    }
}
