/*
 * Stand-in for com.github.shadowsocks.preference.MMKVStore of the shadowsocks-android core module
 * fork (never published): the engine's key-value store, which the fork keeps in MMKV. MMKV's
 * native library does not load here, so it is kept in SharedPreferences (file "mmkv_store").
 * VestibularUnimpressibleness is the object's instance; members are named as the app calls them.
 */
package com.github.shadowsocks.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.google.gson.Gson;

public final class MMKVStore {
    public static final MMKVStore VestibularUnimpressibleness = new MMKVStore();

    public static final String KEY_PROXY_APPS = "sp_key_common_select_option_proxy_apps_pkg_str";
    public static final String KEY_GLOBAL_PROXY_MODE = "sp_key_common_is_global_proxy_mode";
    private static final String KEY_STATE = "service_state";
    private static final String KEY_PROFILE = "current_profile";
    private static final String KEY_REST_TIMER = "connected_rest_timer";

    private SharedPreferences prefs;

    private MMKVStore() {
    }

    /** Core.setMainActivity opens the store, as the fork initialises MMKV there. */
    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("mmkv_store", Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        if (prefs == null) throw new IllegalStateException("MMKVStore used before Core.setMainActivity");
        return prefs;
    }

    /** the engine's last state */
    public BaseService.State SubtreesCarpocarpal() {
        return BaseService.State.valueOf(prefs().getString(KEY_STATE, BaseService.State.Idle.name()));
    }

    public void StoreyAmpongue(BaseService.State state) {
        prefs().edit().putString(KEY_STATE, state.name()).apply();
    }

    /** the profile the engine runs on; an empty one before any (the callers read it unchecked) */
    public Profile VestibularUnimpressibleness() {
        String json = prefs().getString(KEY_PROFILE, null);
        return json == null ? new Profile() : new Gson().fromJson(json, Profile.class);
    }

    public void GersumOvereasily(Profile profile) {
        prefs().edit().putString(KEY_PROFILE, new Gson().toJson(profile)).apply();
    }

    /** whether a connected-rest period is on (RestTimerController starts one) */
    public void ArchiepiscopateStearins(boolean on) {
        prefs().edit().putBoolean(KEY_REST_TIMER, on).apply();
    }

    /** the per-app proxy list ("pkg\npkg...") and mode the engine was started with */
    public void putProxyApps(String packages, boolean globalMode) {
        prefs().edit().putString(KEY_PROXY_APPS, packages).putBoolean(KEY_GLOBAL_PROXY_MODE, globalMode).apply();
    }
}
