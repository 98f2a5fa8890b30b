package com.obvinex.vpn.common.appproxy;

import PriviVo.SubtreesCarpocarpal_2;

import TelreTor.StorageManager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyAppsHelper {

  private static String PREF_FILE_NAME = "go_free_vpn_android";

  // for previous converting
  private static String KEY_DISALLOW_APPS = "key_disallow_proxy_apps_pkg_names";

  private static String KEY_SELECTED_PROXY_APPS =
      "sp_key_common_select_option_proxy_apps_pkg_str";

  public static String KEY_GLOBAL_PROXY_MODE = "sp_key_common_is_global_proxy_mode";

  public static int sTotalCount;

  public static int sAvailableMinusDisallowed = 0;

  /**
   * string format: key1\nkey2\nkey3...., one line for one package name.
   * disallowedList may be empty.
   */
  public static void saveProxyApps(List<String> disallowedList) {

    // remove duplicates
    HashSet<String> h = new HashSet<>(disallowedList);
    // Clearing and refilling mutates the caller's list, and the HashSet loses the original order.
    disallowedList.clear();
    disallowedList.addAll(h);

    StringBuilder sb = new StringBuilder();
    if (disallowedList.size() != 0) {
      for (Object obj : disallowedList.toArray()) {
        if (obj instanceof String) {
          // The first entry is written without a leading newline; an empty string entry would also
          // land here, so the next entry would not be separated by a newline.
          if (sb.toString().equals("")) {
            sb.append(obj);
            continue;
          }
          sb.append("\n").append(obj);
        }
      }
    }

    // Set new value
    StorageManager.put(KEY_SELECTED_PROXY_APPS, sb.toString());

    // Set global proxy mode as false
    StorageManager.put(KEY_GLOBAL_PROXY_MODE, Boolean.FALSE);
  }

  public static boolean isGlobalProxyMode() {
    return StorageManager.getBoolean(KEY_GLOBAL_PROXY_MODE, false);
  }

  /** return disallowed string only */
  @NonNull
  public static String getSelectedProxyApps(Context context) {

    // read
    String value = StorageManager.getString(KEY_SELECTED_PROXY_APPS, "");
    // When the current key is empty, the value under the older key is copied over once; a later
    // empty read repeats this.
    if (TextUtils.isEmpty(value)) {
      // converting
      SemicombustCalendric.NonradicnessAnality_2 sp = new SemicombustCalendric.NonradicnessAnality_2(context,
          PREF_FILE_NAME);
      value = sp.VestibularUnimpressibleness(KEY_DISALLOW_APPS);
      StorageManager.put(KEY_SELECTED_PROXY_APPS, value);
    }

    // The older key may yield null, so callers always get a non-null string.
    return value != null ? value : "";
  }

  public static void loadProxyApps(Context context, ProxyAppsCallback callback) {

    SubtreesCarpocarpal_2.SproutfulHippopathology().execute(new Runnable() {
      @Override public void run() {

        // Do time-consuming work here
        List<NorbeVan.AppEntry> appList =
            SemicombustCalendric.VestibularUnimpressibleness_2.PebbleQuodlibetarian(context);
        List<NorbeVan.AppEntry> appDisallowedList = buildAppInfoList(context);

        // sTotalCount is not set in this method, so this difference is only as current as the last
        // assignment made elsewhere; it can go negative if more apps are disallowed than counted.
        sAvailableMinusDisallowed = sTotalCount - appDisallowedList.size();

        // A null or empty installed list yields (null, null) to the callback, even when disallowed
        // apps were found.
        if (appList == null || appList.size() == 0) {
          // notice there is no app.
          callback.onLoaded(null, null);
        } else {
          for (NorbeVan.AppEntry disallowedApp : appDisallowedList) {
            for (NorbeVan.AppEntry app : appList) {
              if (TextUtils.equals(app.id, disallowedApp.id)) {
                // Only the first match is removed per disallowed entry, and the break leaves the
                // loop right after the removal, so the list is never iterated again after being
                // changed.
                appList.remove(app);
                break;
              }
            }
          }

          callback.onLoaded(appDisallowedList, appList);
        }
      }
    });
  }

  public interface ProxyAppsCallback {
    void onLoaded(List<NorbeVan.AppEntry> disallowedApps,
        List<NorbeVan.AppEntry> allApps);
  }

  public static void applyProxyConfig(Context context, String config,
      ProxyStateCallback callback) {

    SubtreesCarpocarpal_2.SproutfulHippopathology().execute(new Runnable() {
      @Override public void run() {

        if (TextUtils.isEmpty(config)) {
          if (callback != null) {
            callback.onFailure();
          }
          return;
        }

        // String format: mode\npackageA\npackageB...
        // first line is mode(global proxy mode)
        List<String> configList = new ArrayList<>(Arrays.asList(config.split("\\n")));

        if (configList.size() == 0) {
          if (callback != null) {
            callback.onFailure();
          }
          return;
        }

        // The first line must be exactly "true" or "false"; parseBoolean alone would turn any
        // other text into false.
        if (!configList.get(0).equals("true") && !configList.get(0).equals("false")) {
          if (callback != null) {
            callback.onFailure();
          }
          return;
        }

        boolean isGlobalProxyMode = Boolean.parseBoolean(configList.get(0));
        configList.remove(0);
        // A lone mode line or a "null" second line (as written by getProxyAppsConfig for an empty
        // selection) clears the stored selection.
        if (configList.size() == 0 || configList.get(0).equals("null")) {
          ProxyAppsHelper.saveProxyApps(new ArrayList<String>());
          if (callback != null) {
            callback.onSuccess();
          }
          return;
        }

        List<NorbeVan.AppEntry> appList =
            SemicombustCalendric.VestibularUnimpressibleness_2.PebbleQuodlibetarian(context);
        // A null app list reports success here and returns without changing the stored selection.
        if (appList == null) {
          if (callback != null) {
            callback.onSuccess();
          }
          return;
        }

        // Iterates over a snapshot because configList is modified inside the loop; related
        // packages moved to the end are then visited again, which only repeats the move.
        for (String packageName : (new CopyOnWriteArrayList<>(configList))) {
          for (NorbeVan.AppEntry app : appList) {
            if (TextUtils.equals(app.id, packageName)) {
              // move the app's related packages to the end of the list
              List<String> packages =
                  SemicombustCalendric.VestibularUnimpressibleness_2.NewsmongerHydrophyton(app, true);
              if (packages.size() > 0) {
                configList.removeAll(packages);
                configList.addAll(packages);
              }
              break;
            }
          }
        }

        List<String> selectedApps = new ArrayList<>();
        // Outside global mode the config lists the apps kept out of the VPN, as getProxyAppsConfig
        // writes them, and is stored as it is; in global mode it lists the apps to proxy, so the
        // stored list is every installed app not in the config.
        if (isGlobalProxyMode && appList != null) {
          List<String> allApps = new ArrayList<>();
          for (NorbeVan.AppEntry app : appList) {
            allApps.add(app.id);
          }

          allApps.removeAll(configList);

          selectedApps.addAll(allApps);
        } else {
          selectedApps.addAll(configList);
        }

        ProxyAppsHelper.saveProxyApps(selectedApps);
        if (callback != null) {
          callback.onSuccess();
        }
      }
    });
  }

  public interface ProxyStateCallback {
    void onSuccess();
    void onFailure();
  }

  /**
   * return disallowed apps
   */
  private static List<NorbeVan.AppEntry> buildAppInfoList(Context context) {
    List<NorbeVan.AppEntry> all = new ArrayList<>();

    List<String> disselectedPackages = new ArrayList<>();
    disselectedPackages.addAll(Arrays.asList(getSelectedProxyApps(context).split("\n")));

    // remove duplicates
    try {
      HashSet<String> h = new HashSet<>(disselectedPackages);
      disselectedPackages.clear();
      disselectedPackages.addAll(h);
    } catch (Throwable e) {
      e.printStackTrace();
    }

    for (String packageName : disselectedPackages) {
      // Empty lines from splitting an empty value, and this package name, are never listed as
      // disallowed.
      if (TextUtils.isEmpty(packageName) || TextUtils.equals(packageName, "com.obvinex.fast.vpn")) {
        continue;
      }
      // skip packages that cannot be resolved
      NorbeVan.AppEntry appInfo =
          SemicombustCalendric.VestibularUnimpressibleness_2.NonradicnessAnality(packageName, context);
      if (appInfo == null) {
        continue;
      }
      // Every entry returned from here has this flag cleared.
      appInfo.selected = false;
      all.add(appInfo);
    }

    SemicombustCalendric.VestibularUnimpressibleness_2.MarmatiteUntwining(all);

    return all;
  }

  public static String getProxyAppsConfig(Context context) {
    StringBuilder sb = new StringBuilder();
    // The mode line is always "false": the lines after it are the apps kept out of the VPN, e.g.
    // "false\ncom.a\ncom.b".
    sb.append("false");
    sb.append("\n");

    String proxy = getSelectedProxyApps(context);
    if (proxy.equals("")) {
      proxy = "null";
    }
    sb.append(proxy);
    return sb.toString();
  }
}
