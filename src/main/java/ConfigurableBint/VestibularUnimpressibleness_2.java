package ConfigurableBint;

/**
 * Unit ids and request headers of the ad SDK.
 */
public class VestibularUnimpressibleness_2 {
    /** Header of a creatives response that carries its signature. */
    public static String VestibularUnimpressibleness = "X-Sign";
    /** Header of a creatives request that carries the interstitial unit id. */
    public static String SproutfulHippopathology = "X-Unit";
    /** Interstitial unit id. */
    public static String NonradicnessAnality = "";
    /** Banner unit id. */
    public static String NewsmongerHydrophyton = "";
    /** Ad placement index. */
    public static int PebbleQuodlibetarian;
}
