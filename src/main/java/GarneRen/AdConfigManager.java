/*
 * AdConfigManager is a lazily created singleton that chooses the ad configuration object the rest
 * of the code reads. getAdConfig returns the new-user asset config while isNewUser holds and that
 * config is usable. Otherwise it returns the in-memory config, then the one stored under
 * "file_key_cloud_app_config", then the old-user asset file, then a default-constructed object.
 * fetchCloudConfig requests a config, stores it with its time and, when a flag is off, swaps it
 * into memory and notifies listeners registered with addListener. It also sets appContext, which
 * the asset reads use, so it has to run before getAdConfig for those reads to get a context.
 */
package GarneRen;

import ConfigurableBint.NonradicnessAnality_2;

import OsmiousConquerable.MarmatiteUntwining_2;

import OtophoneIdolizer.AchlorhydriaBurgeon_2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广告配置管理器。<p>
 * 负责从云端或本地加载广告SDK的平台配置、缓存上限和全局参数。
 */
public class AdConfigManager {

    /**
     * True while a request is in flight; set before the request and cleared in its callback, so at
     * most one fetch runs at a time.
     */
    private boolean fetching;
    /**
     * Set only after a successful response; until then every fetchCloudConfig call may start a
     * request.
     */
    private boolean hasFetched = false;
    private Context appContext;
    /**
     * Old-user cache; once non-null, getAdConfig returns it without reloading.
     */
    private BaconistPreevading.SproutfulHippopathology_2 config;
    /**
     * Recomputed on every isAppUpgraded call; it holds only the last result.
     */
    private static boolean versionUpgraded;
    /**
     * New-user cache, reused only while its NonradicnessAnality() is non-null.
     */
    private BaconistPreevading.SproutfulHippopathology_2 aConfig;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
     */
    private final static long NEW_USER_DURATION = 24 * 60 * 60 * 1000;

    // 首开状态：-1=未判定，1=新用户，2=老用户
    private int firstOpenState = -1;

    /**
     * 配置变化回调列表。
     */
    private List<BrasaNo.ResultListener<BaconistPreevading.SproutfulHippopathology_2>> mListeners;
    /**
     * The holder class is initialised on the first getInstance call, and the JVM's class
     * initialisation creates INSTANCE exactly once.
     */
    private static class InstanceHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();
    }

    private AdConfigManager() {

    }

    /**
     * 从 assets（或内置的默认配置）加载广告配置，按渠道匹配，解析失败则使用默认值。
     */
    @NonNull
    private BaconistPreevading.SproutfulHippopathology_2 parseConfig(Context context, String fileName) {
        String assetsJson;
        // When this flag is set the embedded JSON is used and fileName is ignored, so new- and
        // old-user loads parse the same text.
        if (NonradicnessAnality_2.NewsmongerHydrophyton) {
            assetsJson = "{\"default_ad_config\":{\"ad_max_cache_count\":3,\"video_max_cache_count\":2,\"ad_native_max_cache_count\":1,\"ad_show_min_delay_time\":10,\"show_fb_loading_time\":1500,\"common_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,\"name\":\"common_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,\"name\":\"common_adb_i_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/8691691433\",\"weight\":2}],\"extra_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":200001,\"loadDelaySec\":0,\"name\":\"extra_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":200001,\"loadDelaySec\":0,\"name\":\"extra_adb_i_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/8691691433\",\"weight\":2}],\"common_native_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":400002,\"loadDelaySec\":0,\"name\":\"common_nat_ad_n_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/2247696110\",\"weight\":1}],\"extra_native_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":140001,\"loadDelaySec\":0,\"name\":\"extra_ad_n_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/2247696110\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":140001,\"loadDelaySec\":0,\"name\":\"extra_ad_n_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1044960115\",\"weight\":2}],\"common_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":300001,\"loadDelaySec\":0,\"name\":\"common_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}],\"extra_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":110001,\"loadDelaySec\":0,\"name\":\"extra_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}]}}";
        } else {
            assetsJson = readAssetText(context, fileName);
        }
        BaconistPreevading.SproutfulHippopathology_2 result = null;
        if (!TextUtils.isEmpty(assetsJson)) {
            try {
                // The outer object holds per-channel entries plus a default config.
                BaconistPreevading.NonradicnessAnality_2 wrapper = new Gson().fromJson(assetsJson, BaconistPreevading.NonradicnessAnality_2.class);
                String channel = AchlorhydriaBurgeon_2.PebbleQuodlibetarian(context);
                List<BaconistPreevading.NonradicnessAnality_2.VestibularUnimpressibleness_2> adChannelConfigs = wrapper.SproutfulHippopathology();
                if (adChannelConfigs != null) {
                    for (BaconistPreevading.NonradicnessAnality_2.VestibularUnimpressibleness_2 item : adChannelConfigs) {
                        // The first entry whose channel collection contains the current channel
                        // wins, and later matches are ignored.
                        if (item.SproutfulHippopathology().contains(channel)) {
                            result = item.VestibularUnimpressibleness();
                            break;
                        }
                    }
                }
                // No entry matched, or there were no entries, so the wrapper's default config is
                // used.
                if (result == null) {
                    result = wrapper.VestibularUnimpressibleness();
                }
            } catch (Throwable throwable) {
                // A parse error leaves result as it stood, and the steps below still turn null
                // into a default object.
                throwable.printStackTrace();
            }
        }
        // The null checks here mean this method never returns null, which backs its @NonNull.
        if (result == null) {
            result = new BaconistPreevading.SproutfulHippopathology_2();
        }
        return result;
    }

    /**
     * 从 assets 加载旧用户的广告配置。
     */
    @NonNull
    private BaconistPreevading.SproutfulHippopathology_2 loadAdConfig(Context context) {
        return parseConfig(context, "ad_config.json");
    }

    /**
     * 从 assets 加载新用户的广告配置。
     */
    @NonNull
    private BaconistPreevading.SproutfulHippopathology_2 loadNewAdConfig(Context context) {
        return parseConfig(context, "new_ad_config.json");
    }

    /**
     * 从 assets 读取文本内容。
     */
    private String readAssetText(Context context, String assetName) {
        BufferedReader bufferedReader = null;
        InputStream inputStream = null;
        // Lines are joined with no separator, so line breaks are dropped; JSON still parses
        // because they were only whitespace.
        StringBuilder stringBuffer = new StringBuilder();
        String temp = "";
        try {
            // With a null context or a missing asset this throws, the catch swallows it and the
            // method returns "".
            inputStream = context.getAssets().open(assetName);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            while ((temp = bufferedReader.readLine()) != null) {
                stringBuffer.append(temp);
            }
            return stringBuffer.toString();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 判断云端配置是否过期（大于5分钟未更新视为过期）。
     */
    private boolean isUpdateDue() {
        // Written by the fetch callback; the default 0 makes the first check due.
        long dueTime = MarmatiteUntwining_2.NewsmongerHydrophyton("file_key_cloud_app_update_time", 0L);
        long distance = System.currentTimeMillis() - dueTime;
        // 5 * 60 * 1000 = 300,000 ms; an update four minutes ago gives 240,000, which is not
        // greater, so the result is false.
        return (double) distance > 5 * 60 * 1000;
    }

    /**
     * 判断应用是否刚升级（升级后版本号大于本地缓存的版本号）。
     */
    public static boolean isAppUpgraded() {
        int localAppVer = MarmatiteUntwining_2.NonradicnessAnality("sp_key_common_img_cache_app_version_code", 0);
        // A stored 0 means no version was recorded and counts as not upgraded; stored 12 with
        // current 13 gives true.
        if (localAppVer > 0 && NonradicnessAnality_2.NonradicnessAnality > localAppVer) {
            versionUpgraded = true;
        } else {
            versionUpgraded = false;
        }
        return versionUpgraded;
    }

    public static AdConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 判断是否为新用户：
     * 1. 累计打开app次数<=1 判定为新用户
     * 2. 应用首次打开时间，和当前比较24hr，大于则为老用户
     * 3. 判定结果在进程内缓存，之后不再重新判定
     */
    public boolean isNewUser() {
        // A cached decision is never revisited in this process, so a user judged new stays new
        // even after 24 hours pass.
        if (firstOpenState == 1) {
            return true;
        }
        if (firstOpenState == 2) {
            return false;
        }

        int openCount = MarmatiteUntwining_2.NonradicnessAnality("sp_key_home_open_app_count", 0);
        // A missing count reads as 0 and counts as new, the same as a single open.
        if (openCount <= 1) {
            firstOpenState = 1;
            return true;
        }
        long firstOpenTime = MarmatiteUntwining_2.NewsmongerHydrophyton("sp_key_home_first_open_ts", -1L);
        // No recorded first-open time also counts as new.
        if (firstOpenTime == -1) {
            firstOpenState = 1;
            return true;
        }

        long currentTime = System.currentTimeMillis();
        // First open 23 hours ago gives 82,800,000 < 86,400,000, so the user is new.
        if (currentTime - firstOpenTime < NEW_USER_DURATION) {
            firstOpenState = 1;
            return true;
        }

        firstOpenState = 2;
        return false;
    }

    /**
     * 获取广告配置。
     * 新用户：优先使用 new_ad_config.json 的配置；无效时按老用户路径处理。
     * 老用户：内存缓存 → SP 缓存的云端配置 → ad_config.json；
     * 应用刚升级等情况下直接使用 ad_config.json。
     */
    @NonNull
    public BaconistPreevading.SproutfulHippopathology_2 getAdConfig() {
        if (isNewUser()) {
            // While the new-user config lacks NonradicnessAnality(), the asset is parsed again on
            // every call before falling through to the old-user path.
            if (aConfig != null && aConfig.NonradicnessAnality() != null) {
                return aConfig;
            }
            aConfig = loadNewAdConfig(appContext);
            if (aConfig != null && aConfig.NonradicnessAnality() != null) {
                return aConfig;
            }
        }
        if (config != null) {
            return config;
        }
        // After an upgrade or in debug mode the stored cloud config is skipped; the asset result
        // is cached in config, so later calls return it directly.
        if (isAppUpgraded() || BrileNex.AdInitializer.debugMode) {
            config = loadAdConfig(appContext);
            return config;
        }
        try {
            // Exceptions from reading the stored value are swallowed, and config stays null for
            // the fallbacks below.
            config = MarmatiteUntwining_2.SproutfulHippopathology(
                    "file_key_cloud_app_config",
                    null,
                    BaconistPreevading.SproutfulHippopathology_2.class);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (config == null) {
            config = loadAdConfig(appContext); // 读取assets里的配置
        }
        if (config == null) {
            config = new BaconistPreevading.SproutfulHippopathology_2();
        }
        return config;
    }

    /**
     * 拉取云端广告配置。
     */
    public void fetchCloudConfig(Context context) {
        // Stored before any checks so that later getAdConfig asset reads have a context.
        appContext = context.getApplicationContext();
        // A request starts when none has succeeded yet or the last stored update is over five
        // minutes old, unless one is already running.
        if (!hasFetched || isUpdateDue()) {
            if (fetching) return;
            fetching = true;
            VelreRa.AdRequester.getInstance().request(
                    context.getApplicationContext(), JalvaRia.UrlConfig.adConfigUrl, new HashMap<>(),
                    BaconistPreevading.SproutfulHippopathology_2.class,
                    new BrasaNo.CompletionListener<BaconistPreevading.SproutfulHippopathology_2>() {
                        @Override
                        public void onComplete(@NonNull BrasaNo.AsyncResult<BaconistPreevading.SproutfulHippopathology_2> response) {
                            // Cleared for both success and failure, so a failed request can be
                            // retried on the next call.
                            fetching = false;
                            if (response.isSuccessful() && response.getResult() != null) {
                                // The result and its time are persisted whatever the flag below
                                // says; getAdConfig reads the stored value only while config is
                                // null.
                                MarmatiteUntwining_2.AchlorhydriaBurgeon("file_key_cloud_app_config", response.getResult(), true);
                                MarmatiteUntwining_2.IxviNor("file_key_cloud_app_update_time", System.currentTimeMillis());
                                hasFetched = true;
                                // With the flag set, the in-memory config is left alone and
                                // listeners are not notified.
                                if (!NonradicnessAnality_2.NewsmongerHydrophyton) {
                                    config = response.getResult();
                                    notifyListeners(response);
                                }
                            }
                        }
                    });
        }
    }

    /** 获取刷新间隔（毫秒），取不到配置时默认一小时 */
    public long getRefreshIntervalMillis() {
        if (config == null) {
            // For a new user getAdConfig can return the new-user object, which is then kept in
            // config and later returned by getAdConfig's old-user path.
            config = getAdConfig();
        }
        if (config != null) {
            return config.SproutfulHippopathology();
        }
        if (aConfig == null) {
            aConfig = getAdConfig();
        }
        if (aConfig != null) {
            return aConfig.SproutfulHippopathology();
        }
        // 60 * 60 * 1000 = 3,600,000 ms, one hour.
        return 60 * 60 * 1000;
    }

    /**
     * 通知所有注册的回调配置有变化。
     */
    private void notifyListeners(@NonNull BrasaNo.AsyncResult<BaconistPreevading.SproutfulHippopathology_2> response) {
        if (mListeners != null && response.getResult() != null) {
            for (BrasaNo.ResultListener<BaconistPreevading.SproutfulHippopathology_2> l : mListeners) {
                // Each listener gets a one-element array holding the new config, in registration
                // order.
                l.onResult(new BaconistPreevading.SproutfulHippopathology_2[]{response.getResult()});
            }
        }
    }

    /**
     * 注册配置变化回调。
     */
    public void addListener(@NonNull BrasaNo.ResultListener<BaconistPreevading.SproutfulHippopathology_2> listener) {
        if (mListeners == null) {
            // Created on first registration; listeners are never removed, and adding one twice
            // makes it get called twice.
            mListeners = new ArrayList<>();
        }
        mListeners.add(listener);
    }
}
