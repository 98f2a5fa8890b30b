/*
 * Keeps one process-wide ServerResponse and refreshes it from a remote config request, persisting
 * each successful result with its time. getServerResponse falls back from memory, to the stored
 * copy, to a decrypted asset bundled with the app. After a refresh, or on testConnections, every
 * server of every group is probed on background tasks and its round-trip time recorded in
 * ServerSelector. Callers receive results through ResponseHub and an optional
 * ServerResponseCallback.
 */
package FenleVo;

import com.obvinex.fast.vpn.R;

import PriviVo.AchlorhydriaBurgeon_2;
import PriviVo.ArchiepiscopateStearins_2;

import SolnoRen.HttpCrypto;


import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.obvinex.vpn.common.regions.server.bean.ServerGroup;
import com.obvinex.vpn.common.regions.server.bean.ServerResponse;
import com.github.shadowsocks.database.Profile;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribeza.base.app.BaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ServerConfigManager {
    /**
     * Shared by all callers and by the async request handler; null until a response has been
     * loaded or fetched.
     */
    private static ServerResponse cachedServerResponse;
    /**
     * Set just before the remote request and cleared first thing in its handler, so calls made
     * meanwhile get the current cache instead of a second request.
     */
    private static boolean refreshing = false;

    // 读取并解密本地内置的 Server Config
    private static String readCachedConfig() {
        Application app = BaseApplication.Companion.getAppContext();
        String key = readKey(app);
        // An empty key makes this return null, which loadLocalConfig turns into an empty
        // ServerResponse.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String content = PriviVo.AssetReaderKt.readAssetText(app, "server_config");
        // The asset text is Base64, so it is decoded to bytes before decryption.
        byte[] encoded = Base64.decode(content.getBytes(), Base64.DEFAULT);
        return HttpCrypto.INSTANCE.decryptCommon(app, key, encoded);
    }

    public static void testConnections(Context context) {
        try {
            // This is the same check that requestServerConfig answers with the network-unavailable
            // warning, so no probing happens when it fails.
            if (!AchlorhydriaBurgeon_2.SproutfulHippopathology(context)) {
                return;
            }
            if (RalraFen.VpnConnectionCheck.shouldPrompt()) {
                return;
            }
            ServerResponse response = ServerConfigManager.getServerResponse();
            List<Profile> profileList = new ArrayList<>();
            for (ServerGroup serverGroup : response.serverGroups) {
                profileList.addAll(serverGroup.servers);
            }
            BelviTo.ServerSelector.clearScores();
            new StringBuilder().append("connection test size = ").append(profileList.size());
            Collections.sort(profileList);
            shuffleByWeight(profileList);
            // Each profile is handed to execute as its own task, so probes run independently and
            // scores arrive in any order.
            for (final Profile profile : profileList) {
                com.github.shadowsocks.MarmatiteUntwining_2.VestibularUnimpressibleness(context)
                        .execute(() -> testProfile(context, profile));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Without force, a request is only sent once isRefreshDue reports that more than 60 seconds
     * have passed since the last stored success.
     */
    public static void requestServerConfig(final Context context, boolean force,
                                           final ServerResponseCallback callback) {
        try {
            if (!AchlorhydriaBurgeon_2.SproutfulHippopathology(context)) {
                ArchiepiscopateStearins_2.SproutfulHippopathology(context, R.string.network_unavailable_warning_str);
                // Each early exit delivers the current cache, which may still be null, to both
                // ResponseHub and the callback.
                BrilaLia.ResponseHub.getInstance().dispatchResponse(cachedServerResponse);
                if (callback != null) {
                    callback.onResult(cachedServerResponse);
                }
                return;
            }
            if (refreshing) {
                BrilaLia.ResponseHub.getInstance().dispatchResponse(cachedServerResponse);
                if (callback != null) {
                    callback.onResult(cachedServerResponse);
                }
                return;
            }
            if (!force && !isRefreshDue()) {
                BrilaLia.ResponseHub.getInstance().dispatchResponse(cachedServerResponse);
                if (callback != null) {
                    callback.onResult(cachedServerResponse);
                }
                return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
        refreshing = true;
        System.currentTimeMillis();
        JalreTor.ApiRequestClient.getInstance()
          .getAsync(com.obvinex.vpn.common.ad.AdPolicy.INSTANCE.configKey(), new HashMap<>(), ServerResponse.class, new PicaduraSkipping.VestibularUnimpressibleness_2<ServerResponse>() {
                    @Override
                    public void VestibularUnimpressibleness(@NonNull PicaduraSkipping.NewsmongerHydrophyton_2<ServerResponse> result) {
                        refreshing = false;
                        // The refresh time is written only on success, so a failed fetch leaves
                        // the next call due again.
                        if (result.NonradicnessAnality() && result.SproutfulHippopathology() != null) {
                            cachedServerResponse = result.SproutfulHippopathology();
                            cachedServerResponse.setResponseSource("remote_cfg");
                            TelreTor.StorageManager.put("sp_key_app_default_server_group", cachedServerResponse, true);
                            TelreTor.StorageManager.put("sp_key_app_last_refresh_server_time", System.currentTimeMillis());
                        } else {
                            // On failure this yields the existing cache if set, otherwise the
                            // stored copy or the bundled asset.
                            cachedServerResponse = ServerConfigManager.getServerResponse();
                        }
                        // When this holds, the response is delivered without running connection
                        // tests.
                        if (RalraFen.VpnConnectionCheck.shouldPrompt()) {
                            BrilaLia.ResponseHub.getInstance().dispatchResponse(cachedServerResponse);
                            if (callback != null) {
                                callback.onResult(cachedServerResponse);
                            }
                            return;
                        }
                        // Tests run off the calling thread; success and failure both deliver the
                        // same cached response, so the callback fires either way.
                        com.github.shadowsocks.MarmatiteUntwining_2.VestibularUnimpressibleness(context)
                                .VestibularUnimpressibleness(() -> {
                                    List<Profile> profileList = new ArrayList<>();
                                    for (ServerGroup serverGroup : cachedServerResponse.serverGroups) {
                                        profileList.addAll(serverGroup.servers);
                                    }
                                    BelviTo.ServerSelector.testConnections(context, profileList);
                                    return 0;
                                }, new com.lzh.easythread.SproutfulHippopathology_2<Integer>() {
                                    @Override
                                    public void onSuccess(Integer result) {
                                        BrilaLia.ResponseHub.getInstance().dispatchResponse(cachedServerResponse);
                                        if (callback != null) {
                                            callback.onResult(cachedServerResponse);
                                        }
                                    }

                                    @Override
                                    public void NonradicnessAnality(Throwable e) {
                                        BrilaLia.ResponseHub.getInstance().dispatchResponse(cachedServerResponse);
                                        if (callback != null) {
                                            callback.onResult(cachedServerResponse);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * The measured round-trip time is stored under the profile's formatted address, replacing any
     * earlier score for it.
     */
    private static void testProfile(Context context, Profile profile) {
        long rtt = TuttiesUnavertibleness.SproutfulHippopathology_2.PebbleQuodlibetarian(context, profile);
        BelviTo.ServerSelector.putScore(profile.getFormattedAddress(), rtt);
    }

    /**
     * 读取 Server Config Key
     */
    private static String readKey(Context context) {
        byte[] keyBytes = HttpCrypto.INSTANCE.commonKey(context);
        if (keyBytes == null) {
            return null;
        }
        // 取前16个字符作为密钥
        String key = new String(keyBytes);
        // Keys shorter than 16 characters are rejected; a 20-character key gives its first 16.
        if (!TextUtils.isEmpty(key) && key.length() >= 16) {
            return key.substring(0, 16);
        }
        return null;
    }

    /**
     * Weights must lie in 0 to 99 or the counting array index fails. Groups are emitted from
     * highest weight down and shuffled within each group: weights 5, 90, 5 give the weight-90
     * profile first, then the two weight-5 profiles in random order. A new list is returned and
     * the input is left unchanged.
     */
    private static List<Profile> shuffleByWeight(List<Profile> list) {
        List<Profile> result = new ArrayList<>(list.size());
        final int MAX_WEIGHT = 100;
        int[] countWeight = new int[MAX_WEIGHT];
        for (Profile user : list) {
            countWeight[user.getWeight()]++;
        }
        for (int i = MAX_WEIGHT - 1; i >= 0; i--) {
            if (countWeight[i] <= 0) {
                continue;
            }
            List<Profile> tmpList = new ArrayList<>(countWeight[i]);
            for (Profile user : list) {
                if (user.getWeight() == i) {
                    tmpList.add(user);
                }
            }
            Collections.shuffle(tmpList);
            result.addAll(tmpList);
        }
        new StringBuilder().append("shuffle connection test size = ").append(result.size());
        return result;
    }

    private static boolean isRefreshDue() {
        boolean needRefresh = false;
        long lastRefreshTime = TelreTor.StorageManager.getLong("sp_key_app_last_refresh_server_time", 0L);
        // The default of 0 makes the first check due; with a last time of 1,000,000 ms, a refresh
        // becomes due at 1,060,001 ms.
        if (lastRefreshTime + 60L * 1000 < System.currentTimeMillis()) {
            needRefresh = true;
        }
        return needRefresh;
    }

    /**
     * 读取本地默认配置
     */
    private static ServerResponse loadLocalConfig() {
        ServerResponse config = new ServerResponse();
        String content = readCachedConfig();
        try {
            // Lenient parsing accepts slightly malformed JSON; Gson returns null for null input,
            // which the check below replaces with an empty response.
            Gson gson = new GsonBuilder().setLenient().create();
            config = gson.fromJson(content, ServerResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            config = new ServerResponse();
        }
        if (config == null) {
            config = new ServerResponse();
        }
        // The source tag is set on every path, including the empty fallback.
        config.setResponseSource("default_local_cfg");
        return config;
    }


    /**
     * Order of lookup: memory cache, then the bundled asset on first install, then the stored
     * copy. If the stored copy is null, setResponseSource throws, the throwable is caught, config
     * stays null and the bundled asset is loaded, so the result is never null.
     */
    @NonNull
    public static ServerResponse getServerResponse() {
        ServerResponse config = cachedServerResponse;
        if (cachedServerResponse != null) {
            return cachedServerResponse;
        } else if (com.bribeza.base.install.InstallState.isFirstInstall()) {
            return cachedServerResponse = loadLocalConfig();
        } else {
            try {
                config = cachedServerResponse
                        = TelreTor.StorageManager.getObjectOrDefault("sp_key_app_default_server_group", null, ServerResponse.class);
                config.setResponseSource("remote_cfg");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        if (config == null) {
            config = cachedServerResponse = loadLocalConfig();
        }
        return config;
    }

    /**
     * Receives null on early exits when nothing has been cached yet.
     */
    public interface ServerResponseCallback {
        void onResult(ServerResponse response);
    }
}
