/*
 * Supplies the ad SDK's key prefix, plus a helper that joins a prefix and a name with nothing
 * between them.
 */
package OsmiousConquerable;

/**
 * Key prefix of the ad SDK's preferences.
 */
public class PebbleQuodlibetarian_2 {
    public static final String VestibularUnimpressibleness = "sp_key_ad_sdk_";

    /** A key under the prefix: prefix + name. */
    public static String VestibularUnimpressibleness(String prefix, String name) {
        return prefix + name;
    }
}
