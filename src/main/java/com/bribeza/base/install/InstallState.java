/*
 * Static helpers over StorageManager, keyed by SpKeyConstants, plus the start of attribution.
 * recordOpen has to run at each start before isFirstInstall is asked, because isFirstInstall reads
 * the count that recordOpen raises.
 */
package com.bribeza.base.install;

import android.content.Context;

import com.bribeza.base.model.ReferrerModel;

import TelreTor.SpKeyConstants;
import TelreTor.StorageManager;

/**
 * The install's own state, set at each start by the connection launcher: how often the app has
 * been opened and when first, the app's version code, and the install attribution it starts.
 * The counters are the ones the ad config reads (sp_key_home_open_app_count,
 * sp_key_home_first_open_ts, sp_key_common_img_cache_app_version_code).
 */
public class InstallState {

    /** The attribution keys of this build; it ships no AppsFlyer key. */
    private static final ReferrerModel referrer = new ReferrerModel();

    /** Counts one start of the app; the first one also records the first-open time. */
    public static void recordOpen() {
        // Reads, adds one and writes back. An absent count reads as 0, so the first start stores
        // 1.
        StorageManager.put(SpKeyConstants.homeOpenAppCount, StorageManager.getInt(SpKeyConstants.homeOpenAppCount, 0) + 1);
        // 0 means never set, so only the first start writes the time and later starts keep it.
        if (StorageManager.getLong(SpKeyConstants.homeFirstOpenTs, 0L) == 0L) {
            StorageManager.put(SpKeyConstants.homeFirstOpenTs, System.currentTimeMillis());
        }
    }

    /** Keeps the version code of the running app. */
    public static void setVersionCode(int versionCode) {
        StorageManager.put(SpKeyConstants.appVersionCodeKey, versionCode);
    }

    /** Starts the install attribution: Play install referrer and AppsFlyer conversion data. */
    public static void startAttribution(Context context) {
        // The key comes from the ReferrerModel created along with the class.
        SelsaRen.VestibularUnimpressibleness_2.StuffinessUncomfortable(context, referrer.getAppsflyerKey());
    }

    /** Whether this is the first start since the app was installed (at most one start counted). */
    public static boolean isFirstInstall() {
        // Before any recordOpen the count reads 0, and after the first it is 1; both give true.
        // After a second start it is 2, which gives false.
        return StorageManager.getInt(SpKeyConstants.homeOpenAppCount, 0) <= 1;
    }
}
