/*
 * Holds a user profile that Gson fills from JSON, with each SerializedName key mapped onto one
 * private field, and exposes plain getters and setters. Serializable lets the whole object go
 * through Java serialization along with its list field. The class has no explicit constructor, so
 * Gson uses the default one, and any key missing from the payload keeps the field initializer
 * shown here.
 */
package com.bribeza.base.auth.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserProfile implements Serializable{

    /**
     * Email and channel start as null, unlike the other strings, so callers must null-check them
     * when the payload omits "mail" or "cnl".
     */
    @SerializedName("mail")
    private String mEmail;

    @SerializedName("nickname")
    private String nickname = "";

    @SerializedName("avatar")
    private String avatar = "";

    @SerializedName("invite_code")
    private String code = "";

    @SerializedName("phone")
    private String phone = "";

    @SerializedName("cnl")
    private String mChannel;

    /**
     * getPlat returns this same list object, so a caller that changes it changes the profile.
     */
    @SerializedName("plat")
    private List<String> plat = new ArrayList<>();

    /**
     * Defaults to true, so a payload without "is_visitor" gives a visitor profile.
     */
    @SerializedName("is_visitor")
    private boolean isVisitor = true;

    /**
     * Defaults to false when "has_pwd" is absent; it is read through hasPwd() rather than a get/is
     * accessor.
     */
    @SerializedName("has_pwd")
    private boolean hasPwd;

    @SerializedName("visible_reward_invite")
    private boolean mVisibleRewardInvite = false;

    @SerializedName("ct")
    private String mRegisterDate = "";

    @SerializedName("cat_name")
    private String mCatName = "";

    public boolean isVisitor() {
        return isVisitor;
    }

    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getPlat() {
        return plat;
    }

    public void setPlat(List<String> plat) {
        this.plat = plat;
    }

    public boolean isVisibleRewardInvite() {
        return mVisibleRewardInvite;
    }

    public void setVisibleRewardInvite(boolean visibleRewardInvite) {
        mVisibleRewardInvite = visibleRewardInvite;
    }

    @NonNull
    public String getRegisterDate() {
        return mRegisterDate;
    }

    public void setRegisterDate(String registerDate) {
        mRegisterDate = registerDate;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getCatName() {
        return mCatName;
    }

    public void setCatName(String catName) {
        this.mCatName = catName;
    }

    public void setHasPwd(boolean newHasPwd) {
        hasPwd = newHasPwd;
    }

    public boolean hasPwd() {
        return hasPwd;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }
}
