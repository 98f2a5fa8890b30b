/*
 * A plain Gson body whose fields go to JSON under the keys given by each @SerializedName. Renaming
 * a Java field leaves the JSON unchanged, while changing an annotation value changes what the
 * server receives. Every field is private, with a plain getter and setter and no checks. Unset
 * strings stay null, ts stays 0 and the two booleans stay false. Gson reads and writes the fields
 * directly, so the accessors serve Java callers only.
 */
package com.bribeza.networklibrary.http.librequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the ApiRequestClient calls: device, app, attribution and user fields, filled by the client
 * before it signs the request; subclasses add their own fields.
 */
public class BaseRequest {
    /**
     * The JSON key comes from the annotation, not the field name; pCnl, for example, goes out as
     * p_cnl and utmCreativeId as utm_creative_id.
     */
    @SerializedName("did")
    private String did;
    @SerializedName("cnl")
    private String cnl;
    @SerializedName("p_cnl")
    private String pCnl;
    /**
     * Each utm_* value is its own string key, and none of them is derived from another here, so
     * each must be set on its own.
     */
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_campaign")
    private String utmCampaign;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_medium_name")
    private String utmMediumName;
    @SerializedName("utm_content")
    private String utmContent;
    @SerializedName("utm_country")
    private String utmCountry;
    @SerializedName("utm_creative_id")
    private String utmCreativeId;
    @SerializedName("gaid")
    private String gaid;
    @SerializedName("mcc")
    private String mcc;
    @SerializedName("mnc")
    private String mnc;
    @SerializedName("lang")
    private String lang;
    @SerializedName("cv")
    private String cv;
    /**
     * A primitive long with no unit fixed here: setTs stores whatever the caller passes, and a
     * request that never calls it carries 0.
     */
    @SerializedName("ts")
    private long ts;
    @SerializedName("pkg")
    private String pkg;
    /**
     * Primitive booleans cannot be null, so a flag nobody set is still written, as false, and the
     * server cannot tell it from a real false.
     */
    @SerializedName("is_rooted")
    private boolean isRooted;
    @SerializedName("is_vpn_used")
    private boolean isVPNUsed;
    @SerializedName("phone_brand")
    private String phoneBrand;
    @SerializedName("phone_model")
    private String phoneModel;
    @SerializedName("os_ver")
    private String osVer;
    @SerializedName("uid")
    private String uid;
    /**
     * uid and token are copied in as given; nothing in this class checks or trims them.
     */
    @SerializedName("token")
    private String token;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getCnl() {
        return cnl;
    }

    public void setCnl(String cnl) {
        this.cnl = cnl;
    }

    public String getPCnl() {
        return pCnl;
    }

    public void setPCnl(String pCnl) {
        this.pCnl = pCnl;
    }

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

    public String getGaid() {
        return gaid;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCv() {
        return cv;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    /**
     * Named getIsRooted rather than isRooted. Gson uses the field, so the key stays is_rooted
     * whatever the accessor is called.
     */
    public boolean getIsRooted() {
        return isRooted;
    }

    public void setIsRooted(boolean isRooted) {
        this.isRooted = isRooted;
    }

    /**
     * Same pattern as getIsRooted: the key is_vpn_used comes from the field annotation, not this
     * accessor.
     */
    public boolean getIsVPNUsed() {
        return isVPNUsed;
    }

    public void setIsVPNUsed(boolean isVPNUsed) {
        this.isVPNUsed = isVPNUsed;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
