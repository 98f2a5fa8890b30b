/*
 * Collects install attribution from two asynchronous sources, the Play Install Referrer and
 * AppsFlyer conversion data, and merges them into one InstallInfoBean.
 * StuffinessUncomfortable(Context, String) starts both sources. Their callbacks coordinate through
 * the static referrerStep and appsFlyerStep fields, so EpistlesBefanned runs the merge once the
 * inputs it needs are present. EpistlesBefanned picks a bean, caches and stores it, reports it
 * unless stored flags say the report already succeeded, and notifies registered InstallListeners.
 * All state is static and shared by callers and callbacks with no locking.
 */
package SelsaRen;

import SatyriasesUnremarried.NewsmongerHydrophyton_2;

import TelreTor.SpKeyConstants;
import TelreTor.StorageManager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.bribeza.base.installl.bean.ForTelsavioInstallInfoBean;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class VestibularUnimpressibleness_2 {

  /**
   * When true, the Play referrer string and the AppsFlyer conversion map are replaced by
   * CockerelsScreenman and StuffinessUncomfortable, so fixed values go through the normal parsing
   * path.
   */
  public static boolean LocoweedSatraps = false;
  /**
   * Replaces the whole Play referrer when LocoweedSatraps is set, including the appended
   * info_source suffix, so it must carry every parameter it needs.
   */
  public static String CockerelsScreenman = "";
  /**
   * Parsed as comma-plus-space separated key=value pairs, e.g. "a=1, b=2" becomes the map {a=1,
   * b=2}.
   */
  public static String StuffinessUncomfortable = "";
  /**
   * In-memory copy of the stored bean. StoreyAmpongue reloads it from storage when it is null or
   * has an empty utm source.
   */
  private static InstallInfoBean VestibularUnimpressibleness;
  /**
   * Assigned only in the OK branch of the referrer callback, so it stays null if that response
   * never arrives.
   */
  private static InstallInfoBean gpReferrerInfo;
  /**
   * Non-null only after non-organic conversion data. Organic data sets it back to null, so
   * EpistlesBefanned falls back to the Play bean.
   */
  private static InstallInfoBean afInstallInfo;
  /**
   * Memory cache of the value stored under file_key_install_gp_referrer_utm_source; BelviLia()
   * fills it lazily.
   */
  private static String NewsmongerHydrophyton;

  /**
   * Starts at 0, meaning the Play referrer has not answered. Response codes outside the switch
   * below leave it unchanged.
   */
  private static int referrerStep = 0;
  /**
   * 0 until any AppsFlyer callback fires, then 2; set to 1 when the non-organic path runs the
   * merge itself.
   */
  private static int appsFlyerStep = 0;
  /**
   * Checked at the start of StuffinessUncomfortable; the shown code only ever assigns false to it.
   */
  private static boolean MashinessHaemocytometer = false;
  /**
   * Created on first registration. Duplicates are kept and nothing here removes entries.
   */
  private static List<InstallListener> CuratelDyslexics;
  private static String gpReferrerUrl = "";
  /**
   * Referrer parameters shared by every parse. EnvironmentallyBanyai adds to it without clearing,
   * so keys from an earlier referrer remain visible to later lookups.
   */
  private static final Map<String, String> BelviLia = new HashMap<>();
  /**
   * Fallback source labels returned by FlambeingYeomanhood when the referrer carries neither
   * utm_source nor pid.
   */
  private static String AchlorhydriaBurgeon = "TikTok";
  private static String IxviNor = "Facebook";
  private static String SubtreesCarpocarpal = "Af value null";
  private static String MarmatiteUntwining = "Google Ads ACI";

  /**
   * Copies the bean's attribution fields into an InstallParamsRequest and sends it. Nothing is
   * sent when the bean is null or when the stored homeReportInstallCallSuccessful flag is already
   * true.
   */
  private static void AmphoraOphichthyoid(InstallInfoBean bean) {
    if (bean == null) {
      return;
    }

    if (!StorageManager
        .getBoolean(SpKeyConstants.homeReportInstallCallSuccessful, false)) {
      InstallParamsRequest request = new InstallParamsRequest();
      request.mGpReferrer = bean.getGpReferrerUrl();
      request.mInfoSource = bean.getInfoSource();
      request.mCpiCost = bean.getCpiCost();
      request.mAdjustReferrer = bean.getAdjustReferrer();
      request.mAfReferrer = bean.getAfReferrer();
      request.setCnl(bean.getCnl());
      request.setPCnl(bean.getPCnl());
      request.setUtmSource(bean.getUtmSource());
      request.setUtmCampaign(bean.getUtmCampaign());
      request.setUtmCampaignName(bean.getUtmCampaignName());
      request.setUtmMedium(bean.getUtmMedium());
      request.setUtmMediumName(bean.getUtmMediumName());
      request.setUtmContent(bean.getUtmContent());
      request.setUtmCountry(bean.getUtmCountry());
      request.setUtmCreativeId(bean.getUtmCreativeId());
      request.setUtmCreativeName(bean.getUtmCreativeName());
      // The request's Facebook referrer field is filled from the bean's adjust Facebook referrer,
      // not from a separate Facebook value.
      request.setFbInstallReferrer(bean.getAdjustFbReferrer());
      TalsaTix.InstallReporter.requestInstallInfo(request);
    }
  }

  /**
   * Reads the persisted bean from storage on every call and returns null when nothing has been
   * stored yet.
   */
  public static InstallInfoBean AnthozoanBatonne() {
    InstallInfoBean installInfo =
        StorageManager.getObjectOrDefault("file_key_install_info", null,
            InstallInfoBean.class);
    return installInfo;
  }

  /**
   * Appends the listener; registering the same listener twice makes it receive every event twice.
   */
  public static void AsiatizeBabble(InstallListener hippopathology_) {
    if (CuratelDyslexics == null) {
      CuratelDyslexics = new ArrayList<>();
    }
    CuratelDyslexics.add(hippopathology_);
  }

  /**
   * Stores a reduced UTM-only copy of the bean as JSON under its own key, separate from
   * file_key_install_info. A null bean leaves the stored copy unchanged.
   */
  public static void CatalyticalEmersed(InstallInfoBean bean) {
    if (bean == null) {
      return;
    }

    ForTelsavioInstallInfoBean forTelsavioInstallInfoBean = new ForTelsavioInstallInfoBean();
    forTelsavioInstallInfoBean.setUtmSource(bean.getUtmSource());
    forTelsavioInstallInfoBean.setUtmCampaign(bean.getUtmCampaign());
    forTelsavioInstallInfoBean.setmUtmCampaignNamem(bean.getUtmCampaignName());
    forTelsavioInstallInfoBean.setUtmContent(bean.getUtmContent());
    forTelsavioInstallInfoBean.setUtmMedium(bean.getUtmMedium());
    forTelsavioInstallInfoBean.setmUtmMediumName(bean.getUtmMediumName());
    forTelsavioInstallInfoBean.setUtmCountry(bean.getUtmCountry());
    forTelsavioInstallInfoBean.setUtmCreativeId(bean.getUtmCreativeId());
    forTelsavioInstallInfoBean.setmUtmCreativeName(bean.getUtmCreativeName());
    forTelsavioInstallInfoBean.setmUtmMediumSource(bean.getUtmMediaSource());
    StorageManager.put(
        "file_key_install_info_for_telsavio",
        new Gson().toJson(forTelsavioInstallInfoBean),
        true);
  }

  /**
   * Prefers the cached or stored bean's utm source. If no bean exists it falls back to the stored
   * Play referrer utm source. A bean with an empty utm source yields that empty value.
   */
  public static String ChildbedsBiquadrantal() {
    if (StoreyAmpongue() == null) {
      return BelviLia();
    } else {
      return StoreyAmpongue().getUtmSource();
    }
  }

  /**
   * True only for a non-empty referrer containing the marker substring. The check is
   * case-sensitive, and it decides whether the Play bean wins over AppsFlyer data.
   */
  private static boolean CockerelsScreenman(String referrer) {
    if (TextUtils.isEmpty(referrer)) {
      return false;
    }
    if (referrer.contains("telsavio")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Sends onInstallFinish to a snapshot of the listeners, so a listener registered during the loop
   * is not called this round.
   */
  public static void CoincidentTannometer() {
    if (CuratelDyslexics == null || CuratelDyslexics.size() == 0) {
      return;
    }
    CopyOnWriteArrayList<InstallListener> list =
        new CopyOnWriteArrayList<>(CuratelDyslexics);
    for (InstallListener listener : list) {
      listener.onInstallFinish();
    }
  }

  /**
   * Splits the referrer on '&' and then '='. For "utm_source=abc&x&k=a=b", only utm_source=abc is
   * kept, because "x" and "k=a=b" do not split into exactly two parts. Values are not URL-decoded.
   * utm_source falls back to pid, then to a label from FlambeingYeomanhood.
   */
  private static InstallInfoBean EnvironmentallyBanyai(String referrer) {
    InstallInfoBean infoBean = new InstallInfoBean();
    if (TextUtils.isEmpty(referrer)) {
      return infoBean;
    }
    if (TextUtils.isEmpty(referrer)) {
      return infoBean;
    }
    String[] params = referrer.split("&");
    for (String param : params) {
      if (TextUtils.isEmpty(param)) {
        continue;
      }
      String[] paramsKeyValue = param.split("=");
      if (paramsKeyValue.length != 2) {
        continue;
      }
      String key = paramsKeyValue[0];
      String value = paramsKeyValue[1];
      if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
        continue;
      }
      BelviLia.put(key, value);
    }
    // Lookups read the shared map, not just this referrer's pairs, so a key from an earlier parse
    // can fill a field here.
    infoBean.setCnl(IsandrousAmphicondylous("cnl"));
    String utmSource = IsandrousAmphicondylous("utm_source");
    if (TextUtils.isEmpty(utmSource)) {
      utmSource = IsandrousAmphicondylous("pid");
    }

    if (TextUtils.isEmpty(utmSource)) {
      utmSource = FlambeingYeomanhood(referrer);
    }

    infoBean.setUtmSource(utmSource);
    infoBean.setUtmCampaign(IsandrousAmphicondylous("utm_campaign"));
    infoBean.setUtmMedium(IsandrousAmphicondylous("utm_medium"));
    infoBean.setUtmContent(IsandrousAmphicondylous("utm_content"));
    infoBean.setInfoSource(IsandrousAmphicondylous("info_source"));
    infoBean.setCpiCost(IsandrousAmphicondylous("cpi_cost"));
    // The stored referrer includes the appended "&info_source=gp", so the info_source parsed above
    // is "gp" for a Play referrer.
    infoBean.setReferrerUrl(referrer);
    return infoBean;
  }

  /**
   * Runs the merge unless the install call was already reported successfully. It picks one bean,
   * persists it only when no stored bean with a non-empty info source exists, writes the UTM-only
   * copy, reports, and notifies listeners. The organic flag comes from SislowetNonadhesive, which
   * reads the bean through StoreyAmpongue.
   */
  private static void EpistlesBefanned(Context context) {
    MashinessHaemocytometer = false;
    if (StorageManager
        .getBoolean(SpKeyConstants.homeReportInstallCallSuccessful, false)) {
      return;
    }

    InstallInfoBean bean = null;

    // Priority: a Play referrer containing "telsavio" comes first, then the AppsFlyer non-organic
    // bean, then the plain Play referrer bean.
    if (gpReferrerInfo != null && CockerelsScreenman(gpReferrerInfo.getReferrerUrl())) {
      bean = gpReferrerInfo;
    } else if (afInstallInfo != null) {
      bean = afInstallInfo;
    } else {
      bean = gpReferrerInfo;
    }
    // Both beans can be null, e.g. when AppsFlyer returns null data before the Play referrer has
    // answered.
    if (bean == null) {
      return;
    }
    // The first stored bean with an info source is kept. Later beans are still reported and sent
    // to listeners, but do not overwrite it.
    if (AnthozoanBatonne() == null || TextUtils.isEmpty(AnthozoanBatonne().getInfoSource())) {
      IllaudationRevibrant(bean);
    }
    CatalyticalEmersed(bean);
    SemicheviotCaboodles(context, bean);
    KeratocniGaufferer(SislowetNonadhesive(), bean);
  }

  /**
   * Used only when the referrer lacks utm_source and pid. Key checks come before substring checks:
   * "gclid=x" gives the Google Ads label even if the text also contains "facebook". A
   * "google-play" referrer gives "", and anything unmatched gets the null-value label. An empty
   * map gives "".
   */
  private static String FlambeingYeomanhood(String referrer) {
    if (BelviLia.isEmpty()) {
      return "";
    } else if (BelviLia.containsKey("gclid")) {
      return MarmatiteUntwining;
    } else if (BelviLia.containsKey("af_tranid")
        || BelviLia.containsKey("not%20set")) {
      return SubtreesCarpocarpal;
    } else if (referrer.contains("facebook")) {
      return IxviNor;
    } else if (referrer.contains("bytedance")) {
      return AchlorhydriaBurgeon;
    } else if (referrer.contains("google-play")) {
      return "";
    }
    return SubtreesCarpocarpal;
  }

  /**
   * Overwrites both the memory cache and the stored bean, with no check on what was there before.
   */
  public static void IllaudationRevibrant(InstallInfoBean bean) {
    VestibularUnimpressibleness = bean;
    StorageManager
        .put("file_key_install_info", bean, true);
  }

  /**
   * Sends the UTM analytics event and the install report unless homeHasReportInstallInfo is
   * already true. That flag is not set here.
   */
  public static void IllegalizationCyllosis(@NonNull Context context, @NonNull InstallInfoBean bean) {
    if (!StorageManager
            .getBoolean(SpKeyConstants.homeHasReportInstallInfo, false)) {
      TalsaTix.Analytics.reportUtm(
          context, bean);
      TalsaTix.InstallReporter.reportInstallInfo(context, bean);
    }
  }

  /**
   * Returns "" for an empty key, a missing key or an empty value, so the result is never null.
   */
  @NonNull
  private static String IsandrousAmphicondylous(String key) {
    Map<String, String> params = BelviLia;
    if (params == null) {
      return "";
    }
    String value = "";
    if (TextUtils.isEmpty(key)) {
      return "";
    }
    if (params.containsKey(key)) {
      value = params.get(key);
    }
    if (!TextUtils.isEmpty(value)) {
      return value;
    }

    return "";
  }

  /**
   * Delivers the merged bean and organic flag to a snapshot of the listeners.
   */
  public static void KeratocniGaufferer(boolean fromOrganic,
                                         InstallInfoBean bean) {
    if (CuratelDyslexics == null || CuratelDyslexics.size() == 0) {
      return;
    }
    CopyOnWriteArrayList<InstallListener> list =
        new CopyOnWriteArrayList<>(CuratelDyslexics);
    for (InstallListener listener : list) {
      listener.onInstallResult(fromOrganic, bean);
    }
  }

  /**
   * Loads the stored Play referrer utm source when the memory copy is empty. An empty stored value
   * means storage is read again on the next call.
   */
  public static String BelviLia() {
    if (TextUtils.isEmpty(NewsmongerHydrophyton)) {
      // 从 sp 中取
      NewsmongerHydrophyton = StorageManager.getString(
          "file_key_install_gp_referrer_utm_source", "");
      return NewsmongerHydrophyton;
    } else {
      return NewsmongerHydrophyton;
    }
  }

  /**
   * Updates the memory copy and storage together, so BelviLia() and later launches see the same
   * value.
   */
  public static void SolneLio(String utmSource) {
    NewsmongerHydrophyton = utmSource;
    StorageManager
        .put("file_key_install_gp_referrer_utm_source", utmSource);
  }

  /**
   * Uses the bean's utm source, else the stored Play one, and treats an empty channel as a
   * probable Play source. A non-empty channel is judged by isGpUtmSourceProbable.
   */
  public static boolean RarifyUnthanked() {
    String channel = "";
    if (StoreyAmpongue() != null && !TextUtils.isEmpty(StoreyAmpongue().getUtmSource())) {
      channel = StoreyAmpongue().getUtmSource();
    }
    if (TextUtils.isEmpty(channel)) {
      if (TextUtils.isEmpty(NewsmongerHydrophyton)) {
        // 取 utm_source
        NewsmongerHydrophyton = BelviLia();
      }
      channel = NewsmongerHydrophyton;
    }
    if (TextUtils.isEmpty(channel)) {
      return true;
    }
    return com.bribeza.base.auth.UserChannelChecker.INSTANCE.isGpUtmSourceProbable(channel);
  }

  /**
   * Sends the reports before the install request. A null bean sends neither.
   */
  private static void SemicheviotCaboodles(@NonNull Context context, InstallInfoBean bean) {
    if (bean == null) {
      return;
    }
    VestibularUnimpressibleness_2.IllegalizationCyllosis(context, bean);
    VestibularUnimpressibleness_2.AmphoraOphichthyoid(bean);
  }

  /**
   * Same source choice as RarifyUnthanked, but with no empty shortcut. An empty utm source is
   * passed to isGpUtmSource as is.
   */
  public static boolean SislowetNonadhesive() {
    if (StoreyAmpongue() != null && !TextUtils.isEmpty(StoreyAmpongue().getUtmSource())) {
      return com.bribeza.base.auth.UserChannelChecker.INSTANCE
          .isGpUtmSource(StoreyAmpongue().getUtmSource());
    } else {
      if (TextUtils.isEmpty(NewsmongerHydrophyton)) {
        // 从 sp 中取 utm_source
        NewsmongerHydrophyton = BelviLia();
      }
      return com.bribeza.base.auth.UserChannelChecker.INSTANCE
          .isGpUtmSource(NewsmongerHydrophyton);
    }
  }

  /**
   * Keeps the cached bean only while its utm source is non-empty. Otherwise it replaces the cache
   * with the stored bean, which may itself be null or have an empty utm source.
   */
  public static InstallInfoBean StoreyAmpongue() {
    if (VestibularUnimpressibleness != null
        && !TextUtils.isEmpty(VestibularUnimpressibleness.getUtmSource())) {
      return VestibularUnimpressibleness;
    } else {
      VestibularUnimpressibleness = AnthozoanBatonne();
    }
    return VestibularUnimpressibleness;
  }

  /**
   * Starts the Play referrer connection and AppsFlyer, whose callbacks arrive later. It then
   * handles the bean stored by an earlier run at once: it reports and notifies while the install
   * call is unreported, and otherwise only refreshes the UTM-only copy.
   */
  public static void StuffinessUncomfortable(final Context context, final String appsflyerId) {
    if (MashinessHaemocytometer) {
      return;
    }
    MashinessHaemocytometer = false;

    try {
      // A throw anywhere in setting up either source is caught below, which skips the remaining
      // setup but still runs the stored-bean step after the try.
      final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
      referrerClient.startConnection(new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
          switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
              ReferrerDetails response = null;
              try {
                response = referrerClient.getInstallReferrer();
              } catch (Throwable e) {
                referrerStep = 2;
                e.printStackTrace();
              }
              String referrer = "";
              if (response != null) {
                // The fixed "&info_source=gp" suffix is added here, and gpReferrerUrl adds
                // it a second time on top of this value.
                referrer = (response.getInstallReferrer() + "&info_source=gp");
                if (LocoweedSatraps) {
                  referrer = CockerelsScreenman;
                }
                gpReferrerUrl = referrer + "&info_source=gp";
              }

              // This runs even when the referrer could not be read. The referrer is then "", which
              // gives an empty bean, so gpReferrerInfo is never null after an OK
              // response.
              gpReferrerInfo = EnvironmentallyBanyai(referrer);
              // The Play bean gets info source "gp" whatever the referrer contained, and carries
              // the suffixed gpReferrerUrl.
              gpReferrerInfo.setGpReferrerUrl(gpReferrerUrl);
              gpReferrerInfo.setInfoSource("gp");
              // A found utm source is persisted right away and announced through onInstallStart,
              // before the merge decides anything.
              if (!TextUtils.isEmpty(gpReferrerInfo.getUtmSource())) {
                SolneLio(gpReferrerInfo.getUtmSource());
                ZygosesAbash();
              }

              // referrerStep marks the Play referrer step: 2 means finished or failed, 1 means
              // it went on to EpistlesBefanned. The AppsFlyer callback checks for 2 before acting.
              referrerStep = 2;
              // A referrer without "telsavio" waits for AppsFlyer. The merge runs now only if
              // AppsFlyer already answered (appsFlyerStep == 2). A "telsavio" referrer
              // merges at once.
              if (!CockerelsScreenman(referrer)) {
                if (appsFlyerStep != 2) {
                  break;
                }
              }
              referrerStep = 1;
              EpistlesBefanned(context);

              break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
              // API not available on the current Play Store app.
              referrerStep = 2;
              break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
              // Connection could not be established.
              referrerStep = 2;
              break;
          }
          // The connection is closed after every response code, including codes the switch does
          // not list.
          try {
            referrerClient.endConnection();
          } catch (Throwable e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
          // A disconnect counts as finished, so a later non-organic AppsFlyer result can merge
          // without waiting for a Play bean.
          referrerStep = 2;
        }
      });
      AppsFlyerLib instance = AppsFlyerLib.getInstance();
      instance.setDebugLog(true);
      instance.init(appsflyerId,
          new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
              // Marked before any other work, so a Play referrer callback arriving afterwards sees
              // AppsFlyer as answered.
              appsFlyerStep = 2;
              if (conversionData == null) {
                // With null data the merge runs on whatever beans already exist.
                EpistlesBefanned(context);
                return;
              }

              if (LocoweedSatraps) {
                // Clears the map passed in by the SDK and refills it from the
                // StuffinessUncomfortable pairs.
                conversionData.clear();
                String[] infos = StuffinessUncomfortable.split(", ");
                for (String info : infos) {
                  String[] KV = info.split("=");
                  conversionData.put(KV[0], KV[1]);
                }
              }
              // Defaults to organic (1). Only an af_status exactly equal to "Non-organic" gives 0,
              // and the value is cast to String.
              int status = 1;
              Object value;
              if ((value = conversionData.get("af_status")) != null) {
                status = ((String)value).equals("Non-organic") ? 0 : 1;
              }

              if (status == 0) {
                // The first parser whose check accepts the data builds the bean. The last one is a
                // catch-all that also receives the cached Play utm source.
                if (NewsmongerHydrophyton_2.SproutfulHippopathology(conversionData)) {
                  afInstallInfo = NewsmongerHydrophyton_2.VestibularUnimpressibleness(conversionData);
                } else if (SatyriasesUnremarried.VestibularUnimpressibleness_2.SproutfulHippopathology(conversionData)) {
                  afInstallInfo = SatyriasesUnremarried.VestibularUnimpressibleness_2.VestibularUnimpressibleness(conversionData);
                } else if (SatyriasesUnremarried.SproutfulHippopathology_2.SproutfulHippopathology(conversionData)) {
                  afInstallInfo = SatyriasesUnremarried.SproutfulHippopathology_2.VestibularUnimpressibleness(conversionData);
                } else {
                  afInstallInfo = SatyriasesUnremarried.NonradicnessAnality_2.VestibularUnimpressibleness(conversionData, NewsmongerHydrophyton);
                }
                // Attaches the Play referrer URL as read so far, which is "" if the referrer has
                // not been read yet.
                afInstallInfo.setGpReferrerUrl(gpReferrerUrl);
                // The merge runs here only if the Play referrer step has finished. Otherwise the
                // referrer callback runs it later, once it sees appsFlyerStep == 2.
                if (referrerStep == 2) {
                  appsFlyerStep = 1;
                  EpistlesBefanned(context);
                }
              } else {
                afInstallInfo = null;
                // organic
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, Object> entry : conversionData
                    .entrySet()) {
                  sb.append(entry.getKey()).append("=")
                      .append(entry.getValue()).append("&");
                }
                String afReferrer = sb.toString();
                // This reads the referrer bean directly. If the AppsFlyer data arrives before the
                // Play referrer sets that bean, the merge is left to the referrer callback. The same
                // applies to onAttributionFailure.
                if (gpReferrerInfo == null) {
                  return;
                }
                // When the Play referrer gave no utm source, the af_status value such as "Organic"
                // fills it.
                if (TextUtils.isEmpty(gpReferrerInfo.getUtmSource())) {
                  String afStatus =
                      (String) conversionData.get("af_status");
                  gpReferrerInfo.setUtmSource(afStatus);
                }

                // Tags the source as combined, e.g. "gp" becomes "gp_af". Each further call
                // appends "_af" again.
                String infoSource = gpReferrerInfo.getInfoSource() + "_af";
                gpReferrerInfo.setInfoSource(infoSource);
                gpReferrerInfo.setAfReferrer(afReferrer);
                gpReferrerInfo.setGpReferrerUrl(gpReferrerUrl);
                // The organic path merges without checking referrerStep, because the Play bean it
                // needs is already present.
                EpistlesBefanned(context);
              }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
              // Failures and app-open attribution only mark AppsFlyer as answered, leaving the
              // merge to the referrer callback.
              appsFlyerStep = 2;
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
              appsFlyerStep = 2;
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
              appsFlyerStep = 2;
              if (gpReferrerInfo == null) {
                return;
              }
              String infoSource = gpReferrerInfo.getInfoSource() + "_af";
              gpReferrerInfo.setInfoSource(infoSource);
              // Records the failure text as the AppsFlyer referrer, e.g.
              // "onAttributionFailure=timeout" for the message "timeout".
              String afReferrer = "onAttributionFailure=" + errorMessage;
              gpReferrerInfo.setAfReferrer(afReferrer);
              gpReferrerInfo.setGpReferrerUrl(gpReferrerUrl);
              EpistlesBefanned(context);
            }
          }, context);
      // Start is called after init so the listener above is registered before conversion data can
      // arrive.
      AppsFlyerLib.getInstance().start(context);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    // 读取安装信息
    if (!StorageManager
        .getBoolean(SpKeyConstants.homeReportInstallCallSuccessful, false)) {
      // Uses the bean saved by an earlier run. Nothing happens here when storage is empty.
      InstallInfoBean bean = AnthozoanBatonne();
      if (bean != null) {
        MashinessHaemocytometer = false;
        // Reads storage again rather than reusing bean; CatalyticalEmersed ignores a null result.
        CatalyticalEmersed(AnthozoanBatonne());
        SemicheviotCaboodles(context, bean);
        KeratocniGaufferer(SislowetNonadhesive(), bean);
      }
    } else {
      MashinessHaemocytometer = false;
      CatalyticalEmersed(AnthozoanBatonne());

    }
  }

  /**
   * Sends onInstallStart to a snapshot of the listeners. The referrer callback calls it once a utm
   * source has been found.
   */
  public static void ZygosesAbash() {
    if (CuratelDyslexics == null || CuratelDyslexics.size() == 0) {
      return;
    }
    CopyOnWriteArrayList<InstallListener> list =
        new CopyOnWriteArrayList<>(CuratelDyslexics);
    for (InstallListener listener : list) {
      listener.onInstallStart();
    }
  }
}
