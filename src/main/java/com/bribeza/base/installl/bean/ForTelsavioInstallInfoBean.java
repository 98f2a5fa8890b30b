/*
 * A write-only Gson bean. Setters fill the fields and Gson reads the fields directly, so no
 * getters are needed. A field that is never set stays null.
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The utm fields handed to the house-ad SDK (com.telsavio), stored as JSON under
 * "file_key_install_info_for_telsavio".
 */
public class ForTelsavioInstallInfoBean {
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_campaign")
    private String utmCampaign;
    @SerializedName("utm_campaign_name")
    private String mUtmCampaignName;
    @SerializedName("utm_content")
    private String utmContent;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_medium_name")
    private String mUtmMediumName;
    /**
     * Kept in mUtmMediumSource but written as utm_media_source.
     */
    @SerializedName("utm_media_source")
    private String mUtmMediumSource;
    @SerializedName("utm_country")
    private String utmCountry;
    @SerializedName("utm_creative_id")
    private String utmCreativeId;
    @SerializedName("utm_creative_name")
    private String mUtmCreativeName;

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    /**
     * Fills mUtmCampaignName, which is written as utm_campaign_name.
     */
    public void setmUtmCampaignNamem(String utmCampaignName) {
        this.mUtmCampaignName = utmCampaignName;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    /**
     * Fills mUtmMediumName, which is written as utm_medium_name.
     */
    public void setmUtmMediumName(String utmMediumName) {
        this.mUtmMediumName = utmMediumName;
    }

    /**
     * Fills mUtmMediumSource, which is written as utm_media_source.
     */
    public void setmUtmMediumSource(String utmMediumSource) {
        this.mUtmMediumSource = utmMediumSource;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }

    /**
     * Fills mUtmCreativeName, which is written as utm_creative_name.
     */
    public void setmUtmCreativeName(String utmCreativeName) {
        this.mUtmCreativeName = utmCreativeName;
    }
}
