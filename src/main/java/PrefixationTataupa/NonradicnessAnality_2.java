/*
 * Reads the signing key of each config from the HttpConfigManager singleton on every call, with no
 * caching, so the result always follows the config that is loaded now.
 */
package PrefixationTataupa;

import DalnoLio.HttpConfigManager;

/**
 * Signing keys of the two configs, as the settings asset gives them.
 */
public final class NonradicnessAnality_2 {
    private NonradicnessAnality_2() {
    }

    /** Key of the business config. */
    public static String VestibularUnimpressibleness() {
        return HttpConfigManager.INSTANCE.getBusinessConfig().getHmacMd5Key();
    }

    /** Key of the common config. */
    public static String SproutfulHippopathology() {
        return HttpConfigManager.INSTANCE.getCommonConfig().getHmacMd5Key();
    }
}
