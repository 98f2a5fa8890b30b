package ConfigurableBint;

/**
 * Settings the app hands to the ad SDK at init.
 */
public class NonradicnessAnality_2 {
    /** Google app id. */
    public static String VestibularUnimpressibleness = "";
    /** AdMob publisher id, also sent as the client version of creative requests. */
    public static String SproutfulHippopathology = "";
    /** Remote config version; compared with the stored app version code. */
    public static int NonradicnessAnality;
    /** Debug mode: the built-in ad config replaces the asset files. */
    public static boolean NewsmongerHydrophyton;
}
