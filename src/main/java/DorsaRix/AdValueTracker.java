/*
 * Reports ad impressions to Firebase and keeps a running ad revenue total in storage.
 * reportImpression builds the impression bundle, logs it, then passes the revenue to
 * accumulateValue. accumulateValue stores three values under prefixed keys: a pending amount, an
 * event count and a lifetime total. Each time the pending amount reaches whole 0.1 USD steps, it
 * logs one "uac_advalue" event and keeps only the remainder. The keys are read with a default of 0
 * through NewsmongerHydrophyton (NonradicnessAnality for the count) and written back through
 * IxviNor.
 */
package DorsaRix;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.ResponseInfo;

/**
 * 广告收益跟踪工具
 */
public class AdValueTracker {

    /**
     * 广告展示事件
     * @param adId ad id
     * @param scenes 使用场景
     * @param adUnit 广告位名称
     * @param adUnitId 广告id
     * @param valueMicros 广告收益金额
     * @param adFormat 广告类型
     * @param precision 广告收益类型
     */
    public static void reportImpression(Context context,
                                        String adId,
                                        String scenes,
                                        String adUnit,
                                        String adUnitId,
                                        long valueMicros,
                                        String adFormat,
                                        int precision,
                                        ResponseInfo responseInfo,
                                        String platform)
    {

        //1. ad impression event
        FirebaseLogger.logEvent(context,"ud_ad_impression", buildImpressionBundle(
                context,
                adId,
                scenes,
                adUnit,
                adUnitId,
                valueMicros,
                adFormat,
                precision,
                responseInfo,
                platform));

        //2. ad value event
        accumulateValue(context, valueMicros);
    }

    public 	static String lastAdId = "";

    /**
     * Pending micros that have not yet reached a reported 100,000-micro step.
     */
    static final String KEY_CURRENT_VALUE = OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness + "app_ad_current_value";
    /**
     * Number of "uac_advalue" events logged so far. It grows by one per event, not per step.
     */
    static final String KEY_VALUE_COUNT = OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness + "app_ad_value_count";
    /**
     * Lifetime revenue in micros, updated on every call whether or not an event is logged.
     */
    static final String KEY_TOTAL_VALUE = OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness + "app_ad_total_value";

    /**
     * @param incrementValue 单位微分
     */
    public static void accumulateValue(Context context, long incrementValue) {
        // count value
        long currentValue = OsmiousConquerable.MarmatiteUntwining_2.NewsmongerHydrophyton(KEY_CURRENT_VALUE, 0) + incrementValue;
        // save total value
        long newTotalValue = OsmiousConquerable.MarmatiteUntwining_2.NewsmongerHydrophyton(KEY_TOTAL_VALUE, 0) + incrementValue;
        OsmiousConquerable.MarmatiteUntwining_2.IxviNor(KEY_TOTAL_VALUE, newTotalValue);
        // 100,000 micros is 0.1 USD. For example, pending 80,000 plus an increment of 250,000
        // gives 330,000, which is 3 steps.
        int stepCount = (int) (currentValue/100000);
        if (stepCount >= 1) {
            // log
            int valueCount = OsmiousConquerable.MarmatiteUntwining_2.NonradicnessAnality(KEY_VALUE_COUNT, 0);
            int newValueCount = valueCount + 1;
            Bundle lvParams = new Bundle();
            // With 3 steps this logs a value of 0.3. The total is converted from micros to USD on
            // the next line.
            lvParams.putDouble("value", stepCount * 0.1);
            lvParams.putInt("cnt", newValueCount);
            lvParams.putString("currency", "USD");
            lvParams.putDouble("total_value", newTotalValue / 1e6);
            lvParams.putString("ad_country", OtophoneIdolizer.AchlorhydriaBurgeon_2.PebbleQuodlibetarian(context));
            FirebaseLogger.logEvent(context,"uac_advalue", lvParams);

            // Keeps only the remainder below one step; in the example 330,000 minus 300,000 leaves
            // 30,000 pending.
            currentValue -= stepCount * 100000L;
            OsmiousConquerable.MarmatiteUntwining_2.IxviNor(KEY_CURRENT_VALUE, currentValue);
            // remember valueCount
            OsmiousConquerable.MarmatiteUntwining_2.IxviNor(KEY_VALUE_COUNT, newValueCount);
        } else {
            // Below one step the sum is stored unchanged, so small amounts add up across calls.
            OsmiousConquerable.MarmatiteUntwining_2.IxviNor(KEY_CURRENT_VALUE, currentValue);
        }

    }

    /**
     * Builds the impression parameters. ad_platform is always "telsavio" and precision is stored
     * as a string. ad_adapter is added only when responseInfo is non-null. Revenue is converted
     * from micros, so 1,500 micros becomes 0.0015. The basic UTM fields and extra info are added
     * last.
     */
    public static Bundle buildImpressionBundle(Context context,
                                        String adId,
                                        String scenes,
                                        String adUnit,
                                        String adUnitId,
                                        long valueMicros,
                                        String adFormat,
                                        int precision,
                                        ResponseInfo responseInfo,

                                        String platform) {
        Bundle adBundle = new Bundle();


        adBundle.putString("ad_id", adId);

        // by TelsaVio
        adBundle.putString("ad_platform", "telsavio");
        adBundle.putString("ad_scenes", scenes);
        if (responseInfo != null) {
            adBundle.putString("ad_adapter", responseInfo.getMediationAdapterClassName());
        }
        adBundle.putString("ad_source", platform);
        adBundle.putString("precision", String.valueOf(precision));

        adBundle.putString("ad_format", adFormat);
        adBundle.putString("ad_unit_name", adUnit);
        adBundle.putString("ad_unit_id", adUnitId);
        adBundle.putString("currency", "USD");
        adBundle.putDouble("value", valueMicros / 1e6);
        adBundle.putString("ad_country", OtophoneIdolizer.AchlorhydriaBurgeon_2.PebbleQuodlibetarian(context));

        AppsFlyerReporter.putBasicUtmParams(adBundle);

        AppsFlyerReporter.putExtraInfo(adBundle);

        return adBundle;
    }
}
