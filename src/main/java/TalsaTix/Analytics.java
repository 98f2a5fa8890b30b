/*
 * Reports device, install-attribution and user data to Firebase Analytics as user properties and
 * events. Each method fetches the FirebaseAnalytics instance for the given context. The device
 * report ends by posting an asynchronous server request, and the response adds a server-side
 * first-open time property. UTM values are clipped to 35 characters before being set.
 */
package TalsaTix;

import EmbrownsReallocating.VestibularUnimpressibleness_2;

import JalreTor.ApiRequestClient;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.networklibrary.common.util.DeviceUtil;
import com.bribeza.networklibrary.http.librequest.BaseRequest;
import com.bribeza.referrerlibrary.ReferrerProvider;

public class Analytics {

  public static void logEvent(Context context, String eventName, Bundle bundle) {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    firebaseAnalytics.logEvent(eventName, bundle);
  }

  /**
   * 第一次启动上报设备信息
   */
  public static void reportDeviceInfo(Context context) {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    String did = DeviceUtil.getDeviceId(context);
    firebaseAnalytics.setUserProperty("did", did);
    String mcc = DeviceUtil.getMcc(context);
    firebaseAnalytics.setUserProperty("mcc", mcc);
    String mnc = DeviceUtil.getMnc(context);
    firebaseAnalytics.setUserProperty("mnc", mnc);
    String lang = DeviceUtil.getLang(context);
    firebaseAnalytics.setUserProperty("lang", lang);
    String cv = AppUtils.getAppVersionName();
    firebaseAnalytics.setUserProperty("cv", cv);
    // Current wall-clock milliseconds at this call, so it marks the first open only when the
    // caller invokes this once, at first launch.
    String au_first_open_time = String.valueOf(System.currentTimeMillis());
    firebaseAnalytics.setUserProperty("ud_first_open_time", au_first_open_time);

    // Fires an asynchronous request and does not wait, so this method returns before
    // server_first_open_time is set.
    reportServerFirstOpen();
  }


  /**
   * 上报UTM给firebase
   */
  public static void reportUtm(Context context, InstallInfoBean installInfoBean) {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    // A null bean sets no properties.
    if (installInfoBean != null) {
      // Each of the eight UTM values goes through truncate35, so an empty or null value passes
      // through unchanged.
      firebaseAnalytics
          .setUserProperty("utm_source", truncate35(installInfoBean.getUtmSource()));
      firebaseAnalytics
          .setUserProperty("utm_campaign", truncate35(installInfoBean.getUtmCampaign()));
      firebaseAnalytics
          .setUserProperty("utm_campaign_name",
              truncate35(installInfoBean.getUtmCampaignName()));
      firebaseAnalytics
          .setUserProperty("utm_content", truncate35(installInfoBean.getUtmContent()));
      firebaseAnalytics
          .setUserProperty("utm_medium", truncate35(installInfoBean.getUtmMedium()));
      firebaseAnalytics
          .setUserProperty("utm_medium_name", truncate35(installInfoBean.getUtmMediumName()));
      firebaseAnalytics
          .setUserProperty("utm_creative_id", truncate35(installInfoBean.getUtmCreativeId()));
      firebaseAnalytics.setUserProperty("utm_creative_name",
          truncate35(installInfoBean.getUtmCreativeName()));
    }
  }


  /**
   * override userId
   */
  public static void reportUserId(Context context, String userId) {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    // An empty or null userId leaves any previously set user ID in place.
    if (!TextUtils.isEmpty(userId)) {
      firebaseAnalytics.setUserId(userId);
    }
  }

  /**
   * Null or empty input is returned as is. Input longer than 35 characters is cut to its first 34,
   * so 40 characters become 34, while a 35-character value is kept whole.
   */
  private static String truncate35(String value) {
    if (TextUtils.isEmpty(value)) {
      return value;
    } else {
      if (value.length() > 35) {
        return value.substring(0, 34);
      } else {
        return value;
      }
    }
  }

  /**
   * Logs a campaign_details event carrying the three values as string params, without clipping or
   * null checks.
   */
  public static void reportCampaign(Context context, String source, String medium,
      String campaign) {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    Bundle bundle = new Bundle();
    bundle.putString("campaign", campaign);
    bundle.putString("medium", medium);
    bundle.putString("source", source);
    firebaseAnalytics.logEvent("campaign_details", bundle);
  }

  /**
   * Posts an empty BaseRequest. The callback has no caller context, so it takes the app context
   * from ReferrerProvider to reach Firebase.
   */
  public static void reportServerFirstOpen() {
    ApiRequestClient.getInstance()
        .postJsonAsync(PrefixationTataupa.SproutfulHippopathology_2.MashinessHaemocytometer(),
            new BaseRequest(), VestibularUnimpressibleness_2.class,
            new PicaduraSkipping.VestibularUnimpressibleness_2<VestibularUnimpressibleness_2>() {
              @Override
              public void VestibularUnimpressibleness(
                  @NonNull PicaduraSkipping.NewsmongerHydrophyton_2<VestibularUnimpressibleness_2> response) {
                // Both the response check and a non-null payload are required. Otherwise no
                // property is set, and the failure is not retried here.
                if (response.NonradicnessAnality() && response.SproutfulHippopathology() != null) {
                  FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics
                      .getInstance(ReferrerProvider.getAppContext());
                  firebaseAnalytics.setUserProperty("server_first_open_time",
                      String.valueOf(response.SproutfulHippopathology().VestibularUnimpressibleness()));
                }

              }
            });
  }
}
