/*
 * Gson-mapped platform entry of one ad list: a type id, unit, name, cache type, weight and two
 * delays. Each getter hands back its field unchanged. Missing numeric keys leave 0 and missing
 * strings leave null.
 */
package BaconistPreevading;

import com.google.gson.annotations.SerializedName;

/**
 * One platform entry of an ad list in the ad config.
 */
public class VestibularUnimpressibleness_2 {
    @SerializedName("id")
    private int id;
    @SerializedName("unit")
    private String unit;
    @SerializedName("name")
    private String name;
    @SerializedName("platform_cache_type")
    private int platformCacheType;
    /**
     * Read as a double, so fractional weights pass through unchanged.
     */
    @SerializedName("weight")
    private double weight;
    @SerializedName("loadDelaySec")
    private long loadDelaySec;
    @SerializedName("showDelayMin")
    private double showDelayMin;

    /** Type code, e.g. 100001 (AdMob interstitial). */
    public int SproutfulHippopathology() {
        return id;
    }

    public String MarmatiteUntwining() {
        return unit;
    }

    public String NewsmongerHydrophyton() {
        return name;
    }

    public int NonradicnessAnality() {
        return platformCacheType;
    }

    public double IxviNor() {
        return weight;
    }

    public long PebbleQuodlibetarian() {
        return loadDelaySec;
    }

    public double VestibularUnimpressibleness() {
        return showDelayMin;
    }
}
