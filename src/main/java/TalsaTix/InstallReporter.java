/*
 * Sends install parameters to a server until the server accepts them. An in-memory requesting flag
 * blocks overlapping requests, and a persisted success flag stops repeats after acceptance. On an
 * accepted code, the callback stores success, copies the server's cnl into the stored install
 * bean, and then calls CoincidentTannometer. Separately, reportInstallInfo logs install
 * attribution to Firebase with values clipped to 100 characters and persists that it did so.
 */
package TalsaTix;

import SelsaRen.VestibularUnimpressibleness_2;

import JalreTor.ApiRequestClient;

import TelreTor.SpKeyConstants;
import TelreTor.StorageManager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bribeza.base.installl.bean.InstallCallResponse;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;
import com.bribeza.referrerlibrary.ReferrerProvider;

public class InstallReporter {

  /**
   * Static and process-local, so it resets on restart. It is cleared only in onInstallCallback.
   */
  public static boolean requesting = false;

  public static void requestInstallInfo(InstallParamsRequest installParamsRequest) {
    // Does nothing while a request is in flight, after a stored success, for a null request or
    // when no app context exists.
    if (!requesting) {
      if (!StorageManager.getBoolean(SpKeyConstants.homeReportInstallCallSuccessful, false)) {
        if (installParamsRequest != null && ReferrerProvider.getAppContext() != null) {
          // Set before posting so that calls made during the request return early. If no callback
          // ever arrives, it stays true for the rest of the process.
          requesting = true;
          ApiRequestClient.getInstance()
              .<InstallCallResponse>postEncryptedAltAsync(PrefixationTataupa.SproutfulHippopathology_2.VestibularUnimpressibleness(),
                  installParamsRequest,
                  InstallCallResponse.class,
                  response -> {
                    onInstallCallback(response);
                  });
        }
      }
    }
  }

  private static void onInstallCallback(
      PicaduraSkipping.NewsmongerHydrophyton_2<? extends InstallCallResponse> response) {
    // Codes 0, 7 and 8 count as accepted. Any other code leaves the persisted flag false, so the
    // next call retries.
    if (response.VestibularUnimpressibleness() == 0 || response.VestibularUnimpressibleness() == 7
        || response.VestibularUnimpressibleness() == 8) {
      StorageManager.put(SpKeyConstants.homeReportInstallCallSuccessful, true);
      InstallInfoBean bean = VestibularUnimpressibleness_2
          .AnthozoanBatonne();
      // The cnl is replaced only when a stored bean exists and already has a non-empty cnl. The
      // new value comes from the response payload, and the bean is written back.
      if (bean != null && !TextUtils.isEmpty(bean.getCnl())) {
        bean.setCnl(response.SproutfulHippopathology().getCnl());
        VestibularUnimpressibleness_2.IllaudationRevibrant(bean);
      }
      // Runs for every accepted code, whether or not the bean was updated.
      VestibularUnimpressibleness_2.CoincidentTannometer();
    }
    // Cleared for every response, so a rejected code allows a later retry.
    requesting = false;
  }

  public static void reportInstallInfo(@NonNull Context context,
      InstallInfoBean installInfoBean) {
    // The flag is stored before logging. installInfoBean must be non-null because its getters are
    // called directly.
    StorageManager.put(SpKeyConstants.homeHasReportInstallInfo, true);
    Bundle bundle = new Bundle();
    // These three clipped values are reused in reportCampaign, so both events carry identical
    // strings.
    String utm_source = truncate100(installInfoBean.getUtmSource());
    String utm_medium = truncate100(installInfoBean.getUtmMedium());
    String utm_campaign = truncate100(installInfoBean.getUtmCampaign());
    bundle.putString("ud_utm_source", utm_source);
    bundle.putString("ud_cnl", truncate100(installInfoBean.getCnl()));
    bundle.putString("ud_utm_medium", utm_medium);
    bundle.putString("ud_utm_campaign", utm_campaign);
    bundle.putString("ud_utm_content", truncate100(installInfoBean.getUtmContent()));
    bundle.putString("ud_utm_info_source", truncate100(installInfoBean.getInfoSource()));
    bundle.putString("ud_utm_creative_id", truncate100(installInfoBean.getUtmCreativeId()));
    bundle.putString("ud_utm_country", truncate100(installInfoBean.getUtmCountry()));
    Analytics.logEvent(context, "ud_install_info", bundle);
    Analytics.reportCampaign(context, utm_source, utm_medium, utm_campaign);
  }

  /**
   * Null or empty input is returned as is. Input longer than 100 characters is cut to its first
   * 98, so 101 characters become 98, while 100 is kept.
   */
  private static String truncate100(String value) {
    if (TextUtils.isEmpty(value)) {
      return value;
    } else {
      if (value.length() > 100) {
        return value.substring(0, 98);
      } else {
        return value;
      }
    }
  }
}
