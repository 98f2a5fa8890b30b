/*
 * Turns an AppsFlyer conversion map into an InstallInfoBean. Each field is copied from its own
 * AppsFlyer key, and a missing or null value becomes an empty string. The network-specific helpers
 * build on this method and then override the utm source.
 */
package SatyriasesUnremarried;

import android.text.TextUtils;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/**
 * AppsFlyer non-organic conversion data of any network: media source, campaign, ad set and ad as
 * AppsFlyer names them. The utm source is the media source, or the given one when the data has
 * none.
 */
public final class NonradicnessAnality_2 {
    private NonradicnessAnality_2() {
    }

    /**
     * Also used by the other helpers in this package. A missing key and a null value both give "",
     * and any other object gives its String.valueOf, so Integer 42 becomes "42". data must not be
     * null.
     */
    static String value(Map<String, Object> data, String key) {
        Object v = data.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public static InstallInfoBean VestibularUnimpressibleness(Map<String, Object> data, String utmSource) {
        InstallInfoBean bean = new InstallInfoBean();
        String mediaSource = value(data, "media_source");
        // The media source wins when it is present. If it is "" (absent), the given utmSource is
        // used, so passing "" leaves the utm source empty.
        bean.setUtmSource(TextUtils.isEmpty(mediaSource) ? utmSource : mediaSource);
        bean.setUtmMediaSource(mediaSource);
        bean.setCnl(value(data, "af_channel"));
        bean.setUtmCampaign(value(data, "campaign_id"));
        bean.setUtmCampaignName(value(data, "campaign"));
        bean.setUtmMedium(value(data, "adset_id"));
        bean.setUtmMediumName(value(data, "adset"));
        bean.setUtmContent(value(data, "af_sub1"));
        bean.setUtmCountry(value(data, "country_code"));
        bean.setUtmCreativeId(value(data, "ad_id"));
        bean.setUtmCreativeName(value(data, "adgroup"));
        bean.setCpiCost(value(data, "cost_cents_USD"));
        // Every bean from this method is marked with the info source "af".
        bean.setInfoSource("af");
        return bean;
    }
}
