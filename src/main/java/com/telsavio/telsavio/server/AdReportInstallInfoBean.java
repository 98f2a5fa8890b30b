/*
 * Gson target for the stored install attribution. Gson fills each field from the JSON key in its
 * SerializedName, and the getters hand the values back unchanged. Keys absent from the JSON leave
 * their fields null.
 */
package com.telsavio.telsavio.server;

import com.google.gson.annotations.SerializedName;

/**
 * The install attribution the host app stores for the ad SDK (JSON under
 * "file_key_install_info_for_telsavio"): utm values and the channel.
 */
public class AdReportInstallInfoBean {
    /**
     * Field names need not match JSON keys, because Gson uses the SerializedName value for both
     * reading and writing.
     */
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_campaign")
    private String utmCampaign;
    @SerializedName("utm_campaign_name")
    private String utmCampaignName;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_medium_name")
    private String utmMediumName;
    /**
     * The JSON key media_source feeds the field named utmMediumSource, so the Java name and the
     * key differ here.
     */
    @SerializedName("media_source")
    private String utmMediumSource;
    @SerializedName("utm_creative_id")
    private String utmCreativeId;
    @SerializedName("utm_creative_name")
    private String utmCreativeName;
    @SerializedName("cnl")
    private String cnl;

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUtmCampaignNamem() {
        return utmCampaignName;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmMediumName() {
        return utmMediumName;
    }

    public String getUtmMediumSource() {
        return utmMediumSource;
    }

    public String getUtmCreativeId() {
        return utmCreativeId;
    }

    public String getUtmCreativeName() {
        return utmCreativeName;
    }

    public String getCnl() {
        return cnl;
    }
}
