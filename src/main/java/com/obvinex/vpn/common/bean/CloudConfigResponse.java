/*
 * Gson-mapped cloud settings: fields take their values from the JSON keys named in their
 * annotations. Getters hand back those values, but the VPN time getters treat a zero as unset.
 * They then fill in a default chosen by whether AdPolicy reports usage as limited, and write that
 * default back into the field.
 */
package com.obvinex.vpn.common.bean;

import com.obvinex.vpn.common.ad.AdPolicy;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CloudConfigResponse {

  @SerializedName("cloud_update_delay") private long mCloudUpdateDelayMs;
  @SerializedName("pre_cot_time") private int mPreCotTimeSec;
  @SerializedName("spec_country_list") private List<String> mSpecCountryList;
  @SerializedName("vpn_time_normal") private int mVpnTimeNormalSec;
  /**
   * These two start non-null, so an omitted key leaves an empty bean or list; the spec country
   * list has no initializer and can be null.
   */
  @SerializedName("upgrade_config") private UpgradeConfigBean mUpgradeConfig = new UpgradeConfigBean();
  @SerializedName("is_probability") private boolean isProbability = false;
  @SerializedName("pay_promote_country") private List<String> mPayPromoteCountry = new ArrayList<>();
  @SerializedName("vpn_time_video") private int mVpnTimeVideoSec;


  public long getCloudUpdateDelayMs() {
    return this.mCloudUpdateDelayMs;
  }

  public List<String> getPayPromoteCountry() {
    return mPayPromoteCountry;
  }

  public int getPreCotTimeSec() {
    return this.mPreCotTimeSec;
  }

  public List<String> getSpecCountryList() {
    return this.mSpecCountryList;
  }

  public UpgradeConfigBean getUpgradeConfig() {
    return this.mUpgradeConfig;
  }

  public int getVpnTimeNormalMin() {
    // An unset value takes the same default as getVpnTimeNormalSec, expressed in minutes.
    return getVpnTimeNormalSec() / 60;
  }

  /**
   * A zero is replaced by 600 seconds under a usage limit, otherwise 5400; since it is stored, a
   * later change in the limit does not alter it.
   */
  public int getVpnTimeNormalSec() {
    if(mVpnTimeNormalSec == 0) {
      if(AdPolicy.INSTANCE.isUsageLimited()) mVpnTimeNormalSec = 600;
      else mVpnTimeNormalSec = 90 * 60;
    }
    return this.mVpnTimeNormalSec;
  }

  /**
   * Milliseconds from getVpnTimeVideoSec, e.g. 900 seconds gives 900000.
   */
  public int getVpnTimeVideoMsc() {
    return getVpnTimeVideoSec() * 1000;
  }

  /**
   * Fixed at 1800000 ms, thirty minutes, with no field behind it.
   */
  public int getTrailVipTimeVideoMsc() {
    return 30 * 1000 * 60;
  }

  /**
   * Under a usage limit this always yields 900 seconds and overwrites any configured value;
   * otherwise zero becomes 7200.
   */
  public int getVpnTimeVideoSec() {
    if(AdPolicy.INSTANCE.isUsageLimited()) {
      mVpnTimeVideoSec = 15 * 60;
      return mVpnTimeVideoSec;
    }

    if (mVpnTimeVideoSec == 0) mVpnTimeVideoSec = 120 * 60;
    return this.mVpnTimeVideoSec;
  }

  public boolean isProbability() {
    return isProbability;
  }

  public void setCloudUpdateDelayMs(long mCloudUpdateDelayMs) {
    this.mCloudUpdateDelayMs = mCloudUpdateDelayMs;
  }

  public void setPayPromoteCountry(List<String> mPayPromoteCountry) {
    this.mPayPromoteCountry = mPayPromoteCountry;
  }

  public void setPreCotTimeSec(int mPreCotTimeSec) {
    this.mPreCotTimeSec = mPreCotTimeSec;
  }

  public void setProbability(boolean probability) {
    isProbability = probability;
  }

  public void setSpecCountryList(List<String> mSpecCountryList) {
    this.mSpecCountryList = mSpecCountryList;
  }

  public void setVpnTimeNormalSec(int mVpnTimeNormalSec) {
    this.mVpnTimeNormalSec = mVpnTimeNormalSec;
  }

  public void setVpnTimeVideoSec(int mVpnTimeVideoSec) {
    this.mVpnTimeVideoSec = mVpnTimeVideoSec;
  }

}
