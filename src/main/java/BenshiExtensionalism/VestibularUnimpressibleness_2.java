/*
 * Static holder of the current VPN connection's server details and connected flag. One setter
 * overwrites them all at once, and the ad reports read them from anywhere in the process.
 */
package BenshiExtensionalism;

/**
 * The VPN connection the ad reports describe: set on each connect or disconnect, and written into
 * each ad event while connected.
 */
public class VestibularUnimpressibleness_2 {
    /** Whether a VPN connection is up. */
    public static boolean GersumOvereasily;
    /** Server host. */
    public static String VestibularUnimpressibleness;
    /** Server country code. */
    public static String NonradicnessAnality;
    /** Server port. */
    public static String NewsmongerHydrophyton;
    /** Server city. */
    public static String IxviNor;
    /** Server ISP. */
    public static String AchlorhydriaBurgeon;
    /** Whether this is the first connection. */
    public static boolean SubtreesCarpocarpal;

    /**
     * Overwrites every stored field in one call, so a disconnect call replaces the previous server
     * details with whatever values the caller passes.
     */
    public static void VestibularUnimpressibleness(String host, String isoCode, String port, String weight, String city,
                                                   String isp, String appChannel, String appVersion,
                                                   boolean firstConnection, boolean connected) {
        VestibularUnimpressibleness = host;
        NonradicnessAnality = isoCode;
        NewsmongerHydrophyton = port;
        IxviNor = city;
        AchlorhydriaBurgeon = isp;
        SubtreesCarpocarpal = firstConnection;
        GersumOvereasily = connected;
    }
}
