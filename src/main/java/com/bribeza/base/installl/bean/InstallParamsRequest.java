/*
 * Extends BaseRequest, so these fields are serialised into one JSON body together with the
 * inherited ones.
 */
package com.bribeza.base.installl.bean;

import com.bribeza.networklibrary.http.librequest.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the install report (InstallReporter): the request fields of every call plus the raw
 * referrers, the info source and the attribution names.
 */
public class InstallParamsRequest extends BaseRequest {
    /**
     * The first five fields are public and set directly; the last three are private and set
     * through setters.
     */
    @SerializedName("gp_referrer")
    public String mGpReferrer;
    @SerializedName("info_source")
    public String mInfoSource;
    @SerializedName("cpi_cost")
    public String mCpiCost;
    @SerializedName("adjust_referrer")
    public String mAdjustReferrer;
    @SerializedName("af_referrer")
    public String mAfReferrer;
    /**
     * A field that is never set stays null.
     */
    @SerializedName("utm_campaign_name")
    private String utmCampaignName;
    @SerializedName("utm_creative_name")
    private String utmCreativeName;
    /**
     * fb_install_referrer appears only in this request and has no counterpart in InstallInfoBean.
     */
    @SerializedName("fb_install_referrer")
    private String fbInstallReferrer;

    public void setUtmCampaignName(String utmCampaignName) {
        this.utmCampaignName = utmCampaignName;
    }

    public void setUtmCreativeName(String utmCreativeName) {
        this.utmCreativeName = utmCreativeName;
    }

    public void setFbInstallReferrer(String fbInstallReferrer) {
        this.fbInstallReferrer = fbInstallReferrer;
    }
}
