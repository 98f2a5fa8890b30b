/*
 * Sends ad action and ad revenue events to AppsFlyer and fills analytics bundles with attribution
 * data. Callers pass an ad bundle. Depending on the method, UTM fields are written into that
 * bundle in place, then the bundle is serialised to a string by
 * NonradicnessAnality_2.VestibularUnimpressibleness and sent as "callback_event_params".
 * reportAdRevenue also sends the same string, with country, ad unit and mapped ad type, through
 * AppsFlyerAdRevenue as AdMob revenue in USD. Each AppsFlyer call is wrapped in a catch of
 * Throwable, so SDK failures are printed and never reach the caller.
 */
package DorsaRix;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.google.android.gms.ads.AdValue;
import com.telsavio.telsavio.server.AdReportInstallInfoBean;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppsFlyerReporter 
{
	
    public static boolean enabled;
	/**
	 * Sends an "adaction" event whose only parameter is the serialised bundle string.
	 */
	public static void logAdActionEvent(Context context, String eventStr)
    {
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put("callback_event_params", eventStr);
        try {
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "adaction", eventValues);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Does nothing on a null bundle. Writes all eight UTM fields when install info exists with a
     * non-empty source. Otherwise writes only user_utm_source, taken from getGpReferrerUtmSource.
     */
    public static void putUtmParams(Bundle bundle)
    {

        if (bundle == null) {
            return;
        }
        AdReportInstallInfoBean installInfoBean = VelreRa.AdRequester.getInstance().getInstallInfo();
        if (installInfoBean != null && !TextUtils.isEmpty(installInfoBean.getUtmSource())) {
            bundle.putString("user_utm_source", installInfoBean.getUtmSource());
            bundle.putString("user_utm_campaign", installInfoBean.getUtmCampaign());
            bundle.putString("user_utm_campaign_name", installInfoBean.getUtmCampaignNamem());
            bundle.putString("user_media_source", installInfoBean.getUtmMediumSource());
            bundle.putString("user_utm_medium", installInfoBean.getUtmMedium());
            bundle.putString("user_utm_medium_name", installInfoBean.getUtmMediumName());
            bundle.putString("user_utm_creative_id", installInfoBean.getUtmCreativeId());
            bundle.putString("user_utm_creative_name", installInfoBean.getUtmCreativeName());
        } else {
            bundle.putString("user_utm_source", VelreRa.AdRequester.getInstance().getGpReferrerUtmSource());
        }

    }

    /**
     * Adds UTM fields to the bundle before serialising it, so the string sent includes them. The
     * caller's bundle keeps those fields afterwards.
     */
    public static void logAdActionFromBundle(Context context, Bundle aduBundle) {
        putUtmParams(aduBundle);
        logAdActionEvent(context, NonradicnessAnality_2.VestibularUnimpressibleness.VestibularUnimpressibleness(aduBundle));
    }

    public static void onPaidEvent(@NonNull Context context, @NonNull AdValue value, Bundle aduBundle) {

        reportAdRevenue(context, value, aduBundle);

    }

    /**
     * aduBundle must be non-null and must carry ad_format, because both are read outside the try
     * block. A missing ad_format throws NullPointerException. Events are sent in order: the
     * "adrevenue" event first, then the revenue call.
     */
    public static void reportAdRevenue(@NonNull Context context, @NonNull AdValue value, Bundle aduBundle) {

        putUtmParams(aduBundle);
        String eventStr = NonradicnessAnality_2.VestibularUnimpressibleness.VestibularUnimpressibleness(aduBundle);
        logAdRevenueEvent(context, eventStr);
        Map<String, String> additionParameters = new HashMap<>();
        // country
        additionParameters.put("country", OtophoneIdolizer.AchlorhydriaBurgeon_2.PebbleQuodlibetarian(context));
        additionParameters.put("ad_unit", aduBundle.getString("ad_unit_id"));
        // Any format outside the four matched ones, for example "app_open", leaves ad_type unset.
        if(aduBundle.getString("ad_format").equals("interstitial")) {
            additionParameters.put("ad_type", AppsFlyerAdNetworkEventType.INTERSTITIAL.toString());
        } else if(aduBundle.getString("ad_format").equals("banner")) {
            additionParameters.put("ad_type", AppsFlyerAdNetworkEventType.BANNER.toString());
        } else if(aduBundle.getString("ad_format").equals("native")) {
            additionParameters.put("ad_type", AppsFlyerAdNetworkEventType.NATIVE.toString());
        } else if(aduBundle.getString("ad_format").equals("rewarded")) {
            additionParameters.put("ad_type", AppsFlyerAdNetworkEventType.REWARDED.toString());
        }

        additionParameters.put("callback_event_params", eventStr);
        try {
            // The network is always reported as AdMob. Revenue is converted from micros, for
            // example 2,500 micros becomes 0.0025 USD.
            MediationNetwork network = MediationNetwork.googleadmob;
            AppsFlyerAdRevenue.logAdRevenue(network.name(),
                    network,
                    Currency.getInstance(Locale.US),
                    value.getValueMicros()/1e6,
                    additionParameters);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Does nothing on a null bundle or when BenshiExtensionalism's GersumOvereasily flag is false.
     * Otherwise it copies five strings and one boolean under keys from UnsummarisableCambism.
     */
    public static void putExtraInfo(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (BenshiExtensionalism.VestibularUnimpressibleness_2.GersumOvereasily) {
            bundle.putString(UnsummarisableCambism.VestibularUnimpressibleness_2.VestibularUnimpressibleness, BenshiExtensionalism.VestibularUnimpressibleness_2.VestibularUnimpressibleness);
            bundle.putString(UnsummarisableCambism.VestibularUnimpressibleness_2.SproutfulHippopathology, BenshiExtensionalism.VestibularUnimpressibleness_2.NonradicnessAnality);
            bundle.putString(UnsummarisableCambism.VestibularUnimpressibleness_2.NonradicnessAnality, BenshiExtensionalism.VestibularUnimpressibleness_2.NewsmongerHydrophyton);
            bundle.putString(UnsummarisableCambism.VestibularUnimpressibleness_2.NewsmongerHydrophyton, BenshiExtensionalism.VestibularUnimpressibleness_2.IxviNor);
            bundle.putString(UnsummarisableCambism.VestibularUnimpressibleness_2.PebbleQuodlibetarian, BenshiExtensionalism.VestibularUnimpressibleness_2.AchlorhydriaBurgeon);
            bundle.putBoolean(UnsummarisableCambism.VestibularUnimpressibleness_2.MarmatiteUntwining, BenshiExtensionalism.VestibularUnimpressibleness_2.SubtreesCarpocarpal);
        }
    }

    /**
     * Returns null or empty input unchanged. A 150-character string is cut to its first 100
     * characters, and a string of 100 characters or fewer is returned as is.
     */
    public static String truncate(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return str.length() > 100
                ? str.substring(0, 100)
                : str;
    }

    /**
     * Same as logAdActionEvent but sends the event name "adrevenue".
     */
    public static void logAdRevenueEvent(Context context, String eventStr) {
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put("callback_event_params", eventStr);
        try {
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "adrevenue", eventValues);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void logAdAction(Context context, Bundle aduBundle) {
        putUtmParams(aduBundle);
        logAdActionEvent(context, NonradicnessAnality_2.VestibularUnimpressibleness.VestibularUnimpressibleness(aduBundle));
    }

    /**
     * 仅放基础utm参数
     */
    public static void putBasicUtmParams(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        AdReportInstallInfoBean installInfoBean = VelreRa.AdRequester.getInstance().getInstallInfo();
        if (installInfoBean != null && !TextUtils.isEmpty(installInfoBean.getUtmSource())) {
            bundle.putString("user_utm_source", installInfoBean.getUtmSource());
            bundle.putString("user_utm_campaign", installInfoBean.getUtmCampaign());
            bundle.putString("user_utm_campaign_name", installInfoBean.getUtmCampaignNamem());
            bundle.putString("user_media_source", installInfoBean.getUtmMediumSource());
        } else {
            bundle.putString("user_utm_source", VelreRa.AdRequester.getInstance().getGpReferrerUtmSource());
        }
    }
}
