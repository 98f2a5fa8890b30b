/*
 * Holds one push-notification ad entry: Gson fills the annotated public fields from JSON keys such
 * as push_title and url_landing, and the getters and setters read and replace those same fields.
 * The class is Serializable, so a whole entry can be stored or passed through Java serialization.
 * Entries order by weight through compareTo, so sorting a list of them puts the lowest weight
 * first.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TelsaVioPushBean implements Serializable, Comparable<TelsaVioPushBean>{

    /**
     * Fixed version ID; changing it makes entries serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5403208217014231126L;

    @SerializedName("app_rate")
    public String mAppRate;

    @SerializedName("btn_desc")
    public String mBtnDesc;

    @SerializedName("cid")
    public String cid;

    @SerializedName("url_img")
    public String mImgUrl;

    @SerializedName("url_landing")
    public String mLandingUrl;

    @SerializedName("url_logo")
    public String mLogoUrl;

    @SerializedName("url_img_mid")
    public String mMidImgUrl;

    @SerializedName("pkg")
    public String mPkg;

    private String mPlatformType;

    @SerializedName("push_desc")
    public String mPushDesc;

    @SerializedName("push_title")
    public String mPushTitle;

    /**
     * Plain int, so it reads 0 when the JSON has no push_type key.
     */
    @SerializedName("push_type")
    public int mPushType;

    @SerializedName("url_img_small")
    public String mSmallImgUrl;

    /**
     * Sort key for compareTo; like push_type it defaults to 0 when the JSON has no weight key.
     */
    @SerializedName("weight")
    public int mWeight;

    /**
     * The no-argument constructor lets Gson create the object before it sets the fields by
     * reflection.
     */
    public TelsaVioPushBean() {
    }

    public String getAppRate() {
        return mAppRate;
    }

    public String getBtnDesc() {
        return mBtnDesc;
    }

    public String getCid() {
        return cid;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getLandingUrl() {
        return mLandingUrl;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    public String getMidImgUrl() {
        return mMidImgUrl;
    }

    public String getPkg() {
        return mPkg;
    }

    public String getPlatformType() {
        return mPlatformType;
    }

    public String getPushDesc() {
        return mPushDesc;
    }

    public String getPushTitle() {
        return mPushTitle;
    }

    public int getPushType() {
        return mPushType;
    }

    public String getSmallImgUrl() {
        return mSmallImgUrl;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setAppRate(String mAppRate) {
        this.mAppRate = mAppRate;
    }

    public void setBtnDesc(String mBtnDesc) {
        this.mBtnDesc = mBtnDesc;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    public void setLandingUrl(String mLandingUrl) {
        this.mLandingUrl = mLandingUrl;
    }

    public void setLogoUrl(String mLogoUrl) {
        this.mLogoUrl = mLogoUrl;
    }

    public void setMidImgUrl(String mMidImgUrl) {
        this.mMidImgUrl = mMidImgUrl;
    }

    public void setPkg(String mPkg) {
        this.mPkg = mPkg;
    }

    public void setPlatformType(String mPlatformType) {
        this.mPlatformType = mPlatformType;
    }

    public void setPushDesc(String mPushDesc) {
        this.mPushDesc = mPushDesc;
    }

    public void setPushTitle(String mPushTitle) {
        this.mPushTitle = mPushTitle;
    }

    public void setPushType(int mPushType) {
        this.mPushType = mPushType;
    }

    public void setSmallImgUrl(String mSmallImgUrl) {
        this.mSmallImgUrl = mSmallImgUrl;
    }

    public void setWeight(int mWeight) {
        this.mWeight = mWeight;
    }

    @Override
    public int compareTo(@NonNull TelsaVioPushBean bean) {
        // Subtracts weights so the sign gives ascending order: weights 3 and 5 yield -2, placing
        // weight 3 first; equal weights return 0 with no further tie-break.
        return getWeight() - bean.getWeight();
    }
}
