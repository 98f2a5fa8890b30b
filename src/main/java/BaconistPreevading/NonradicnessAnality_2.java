/*
 * Gson-mapped root of the ad config JSON: one default config plus a list of channel entries, each
 * naming the channels that use its own config. Keys absent from the JSON leave the matching field
 * null, so callers must check for null before use.
 */
package BaconistPreevading;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ad config file: a default config and configs for listed channels.
 */
public class NonradicnessAnality_2 {
    @SerializedName("default_ad_config")
    private SproutfulHippopathology_2 defaultConfig;
    /**
     * Null when the key is absent; each entry pairs a channel list with the config those channels
     * use.
     */
    @SerializedName("channel_ad_config")
    private List<VestibularUnimpressibleness_2> channelConfigs;

    public SproutfulHippopathology_2 VestibularUnimpressibleness() {
        return defaultConfig;
    }

    public List<VestibularUnimpressibleness_2> SproutfulHippopathology() {
        return channelConfigs;
    }

    /** The config of the channels it lists. */
    public static class VestibularUnimpressibleness_2 {
        @SerializedName("channels")
        private List<String> channels;
        @SerializedName("ad_config")
        private SproutfulHippopathology_2 config;

        public List<String> SproutfulHippopathology() {
            return channels;
        }

        public SproutfulHippopathology_2 VestibularUnimpressibleness() {
            return config;
        }
    }
}
