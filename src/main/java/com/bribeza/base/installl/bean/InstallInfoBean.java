/*
 * A plain mutable holder. Every field is a String that stays null until set, and each has a getter
 * and setter, except the two Adjust referrers. Those have getters only, so only Gson
 * deserialisation fills them. Since it is Serializable and holds only Strings, it can be passed
 * whole through an Intent or Bundle.
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Install attribution as SelsaRen reads it from the Play referrer and AppsFlyer: channel, utm
 * fields, the raw referrers and where the info came from. Stored under "file_key_install_info";
 * its JSON names are those of HttpInstallInfoBean, which reads the same entry.
 */
public class InstallInfoBean implements Serializable {
    /**
     * cnl and p_cnl are kept side by side; nothing here derives one from the other.
     */
    @SerializedName("cnl")
    private String cnl;
    @SerializedName("p_cnl")
    private String pCnl;
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_campaign")
    private String utmCampaign;
    @SerializedName("utm_campaign_name")
    private String utmCampaignName;
    /**
     * The medium and its name are separate fields, and setting one leaves the other as it was.
     */
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_medium_name")
    private String utmMediumName;
    /**
     * The JSON name is utm_media_source. It must match HttpInstallInfoBean's name for the shared
     * stored entry to read back.
     */
    @SerializedName("utm_media_source")
    private String utmMediaSource;
    @SerializedName("utm_content")
    private String utmContent;
    @SerializedName("utm_country")
    private String utmCountry;
    @SerializedName("utm_creative_id")
    private String utmCreativeId;
    @SerializedName("utm_creative_name")
    private String utmCreativeName;
    /**
     * Records where the rest of the info came from; nothing in this class checks its value.
     */
    @SerializedName("info_source")
    private String infoSource;
    /**
     * Kept as text, so the value is passed on as received, with no parsing or rounding.
     */
    @SerializedName("cpi_cost")
    private String cpiCost;
    /**
     * referrer_url and gp_referrer_url are stored independently and may hold different strings.
     */
    @SerializedName("referrer_url")
    private String referrerUrl;
    @SerializedName("gp_referrer_url")
    private String gpReferrerUrl;
    @SerializedName("af_referrer")
    private String afReferrer;
    /**
     * With no setters, a bean built by hand leaves the two Adjust fields null.
     */
    @SerializedName("adjust_referrer")
    private String adjustReferrer;
    @SerializedName("adjust_fb_referrer")
    private String adjustFbReferrer;

    public String getCnl() {
        return cnl;
    }

    public void setCnl(String cnl) {
        this.cnl = cnl;
    }

    /**
     * The accessors are named PCnl, but Gson goes by the field and its annotation, so the JSON
     * name stays p_cnl.
     */
    public String getPCnl() {
        return pCnl;
    }

    public void setPCnl(String pCnl) {
        this.pCnl = pCnl;
    }

    /**
     * Getters return the stored value as it is. Null means the value was never set or was absent
     * from the JSON.
     */
    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmCampaignName() {
        return utmCampaignName;
    }

    public void setUtmCampaignName(String utmCampaignName) {
        this.utmCampaignName = utmCampaignName;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmMediumName() {
        return utmMediumName;
    }

    public void setUtmMediumName(String utmMediumName) {
        this.utmMediumName = utmMediumName;
    }

    public String getUtmMediaSource() {
        return utmMediaSource;
    }

    public void setUtmMediaSource(String utmMediaSource) {
        this.utmMediaSource = utmMediaSource;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getUtmCountry() {
        return utmCountry;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public String getUtmCreativeId() {
        return utmCreativeId;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }

    public String getUtmCreativeName() {
        return utmCreativeName;
    }

    public void setUtmCreativeName(String utmCreativeName) {
        this.utmCreativeName = utmCreativeName;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public String getCpiCost() {
        return cpiCost;
    }

    public void setCpiCost(String cpiCost) {
        this.cpiCost = cpiCost;
    }

    public String getReferrerUrl() {
        return referrerUrl;
    }

    public void setReferrerUrl(String referrerUrl) {
        this.referrerUrl = referrerUrl;
    }

    public String getGpReferrerUrl() {
        return gpReferrerUrl;
    }

    public void setGpReferrerUrl(String gpReferrerUrl) {
        this.gpReferrerUrl = gpReferrerUrl;
    }

    public String getAfReferrer() {
        return afReferrer;
    }

    public void setAfReferrer(String afReferrer) {
        this.afReferrer = afReferrer;
    }

    public String getAdjustReferrer() {
        return adjustReferrer;
    }

    public String getAdjustFbReferrer() {
        return adjustFbReferrer;
    }
}
