/*
 * Gson-mapped ad config: a cache limit, an expiry time, and eight platform lists, one per loader.
 * Each list holds the platform entries that loader draws from. The class has an implicit
 * no-argument constructor, so Gson runs the field initializers. As a result, the two numeric
 * defaults survive when their keys are missing from the JSON.
 */
package BaconistPreevading;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ad config: cache limits and the platform list of each loader.
 */
public class SproutfulHippopathology_2 {
    @SerializedName("ad_max_cache_count")
    private int adMaxCacheCount = 3;
    @SerializedName("ad_expire_time")
    private long adExpireMillis = 60 * 60 * 1000;
    /**
     * Each list stays null when its key is missing, unlike the two numbers above, which keep their
     * defaults.
     */
    @SerializedName("common_interstitial_ad_cloud")
    private List<VestibularUnimpressibleness_2> commonInterstitial;
    @SerializedName("extra_interstitial_ad_cloud")
    private List<VestibularUnimpressibleness_2> extraInterstitial;
    @SerializedName("common_reward_ad_cloud")
    private List<VestibularUnimpressibleness_2> commonReward;
    @SerializedName("extra_reward_ad_cloud")
    private List<VestibularUnimpressibleness_2> extraReward;
    @SerializedName("common_native_ad_cloud")
    private List<VestibularUnimpressibleness_2> commonNative;
    @SerializedName("extra_native_ad_cloud")
    private List<VestibularUnimpressibleness_2> extraNative;
    @SerializedName("banner_ad_cloud")
    private List<VestibularUnimpressibleness_2> banner;
    @SerializedName("splash_ad_cloud")
    private List<VestibularUnimpressibleness_2> splash;

    /** Ads a loader keeps cached before it stops loading. */
    public int VestibularUnimpressibleness() {
        return adMaxCacheCount;
    }

    /** How long a loaded ad stays usable, in milliseconds. */
    public long SproutfulHippopathology() {
        return adExpireMillis;
    }

    /** Loader 100000. */
    public List<VestibularUnimpressibleness_2> NonradicnessAnality() {
        return commonInterstitial;
    }

    /** Loader 200000. */
    public List<VestibularUnimpressibleness_2> NewsmongerHydrophyton() {
        return extraInterstitial;
    }

    /** Loader 300000. */
    public List<VestibularUnimpressibleness_2> GersumOvereasily() {
        return commonReward;
    }

    /** Loader 110000. */
    public List<VestibularUnimpressibleness_2> SubtreesCarpocarpal() {
        return extraReward;
    }

    /** Loader 400000. */
    public List<VestibularUnimpressibleness_2> IxviNor() {
        return commonNative;
    }

    /** Loader 140000. */
    public List<VestibularUnimpressibleness_2> PebbleQuodlibetarian() {
        return extraNative;
    }

    /** Loader 150000. */
    public List<VestibularUnimpressibleness_2> AchlorhydriaBurgeon() {
        return banner;
    }

    /** Loader 700000. */
    public List<VestibularUnimpressibleness_2> MarmatiteUntwining() {
        return splash;
    }
}
