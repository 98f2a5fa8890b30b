/*
 * Sends AdMob paid events for the home special banner to the shared analytics reporter, resolving
 * the unit id from a string resource and adding fixed scene, placement and network labels.
 */
package com.obvinex.vpn.common.ad;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

//admob广告单元汇报类
public class HomeBannerAdReporter {


    //admob_banner
    public static void reportPaidEvent(Context applicationContext,
                                         int type, AdValue adValue, ResponseInfo responseInfo)
    {

        // type is a string resource id, such as one from HomeBannerAdUnitId, not the unit id text.
        String idType = applicationContext.getResources().
                getString(type);
        analytics.AdEventReporter.reportPaidEvent(applicationContext, idType,
                "ad_scenes_home_banner_special",
                "banner_adb_home_special",
                "admob",
                adValue, responseInfo);
    }

    public static void reportAdClicked(Context applicationContext,int type)
    {
    }

}
