/*
 * Holds the header names used for signed requests and builds the full URLs of four calls. Each URL
 * is the host that HttpConfigManager holds at call time with a fixed path appended. Nothing is
 * cached, so a change of host applies from the next call on.
 */
package PrefixationTataupa;

import DalnoLio.HttpConfigManager;

/**
 * Header names of the signed requests and the URLs of the base and auth calls (read from the
 * loaded settings each time, so they follow the configured hosts).
 */
public final class SproutfulHippopathology_2 {
    /** Header carrying the signature of the body. */
    public static final String VestibularUnimpressibleness = "Authorization";
    /** Header carrying the per-request IV. */
    public static final String SproutfulHippopathology = "X-Yolo-Auth";
    /** Header carrying the config's token. */
    public static final String NonradicnessAnality = "x-token";

    private SproutfulHippopathology_2() {
    }

    /** Install report (common host). */
    public static String VestibularUnimpressibleness() {
        // For example, a common host of H gives H/api/install/report. The other methods build
        // their URLs the same way from their own host.
        return HttpConfigManager.INSTANCE.getCommonHostUrl() + "/api/install/report";
    }

    /** Activity check sent from BaseApplication (common host). */
    public static String NewsmongerHydrophyton() {
        return HttpConfigManager.INSTANCE.getCommonHostUrl() + "/api/app/active";
    }

    /** The server's first-open time of this device (common host), read by TalsaTix.Analytics. */
    public static String MashinessHaemocytometer() {
        return HttpConfigManager.INSTANCE.getCommonHostUrl() + "/api/app/first_open";
    }

    /** Visitor login (business host). */
    public static String MarmatiteUntwining() {
        return HttpConfigManager.INSTANCE.getBusinessHostUrl() + "/api/auth/visitor";
    }
}
