package stubs.server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the ad config service (JalvaRia.UrlConfig.adConfigUrl, "/cfg/ad"), which the ad
 * SDK's requester (VelreRa.AdRequester) reads: the config in the shape of
 * BaconistPreevading.SproutfulHippopathology_2 (cache limits and each loader's platforms), with the
 * units of the app's built-in config, answered as a {@link StubServer.Signed} reply.
 */
public final class AdConfig {
    private AdConfig() {
    }

    /** The config this service holds. */
    public static Map<String, Object> config() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ad_max_cache_count", 3);
        data.put("ad_expire_time", 3_600_000L);
        data.put("common_interstitial_ad_cloud", Arrays.asList(
                platform(100001, "common_adb_i_h", "ca-app-pub-3940256099942544/1033173712", 1),
                platform(100001, "common_adb_i_m", "ca-app-pub-3940256099942544/8691691433", 2)));
        data.put("extra_interstitial_ad_cloud", List.of(
                platform(200001, "extra_adb_i_h", "ca-app-pub-3940256099942544/1033173712", 1)));
        data.put("common_reward_ad_cloud", List.of(
                platform(300001, "common_reward_adb_h", "ca-app-pub-3940256099942544/5224354917", 1)));
        data.put("extra_reward_ad_cloud", List.of(
                platform(110001, "extra_reward_adb_h", "ca-app-pub-3940256099942544/5224354917", 1)));
        data.put("common_native_ad_cloud", List.of(
                platform(400002, "common_nat_ad_n_h", "ca-app-pub-3940256099942544/2247696110", 1)));
        data.put("extra_native_ad_cloud", List.of(
                platform(140001, "extra_ad_n_h", "ca-app-pub-3940256099942544/2247696110", 1)));
        return data;
    }

    static Object answer(JsonObject request) {
        return new StubServer.Signed(config());
    }

    private static Map<String, Object> platform(int id, String name, String unit, int weight) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("platform_cache_type", 100001);
        p.put("id", id);
        p.put("name", name);
        p.put("unit", unit);
        p.put("weight", weight);
        p.put("loadDelaySec", 0);
        p.put("showDelayMin", 0.0);
        return p;
    }
}
