package config;

/**
 * Build settings of the app's ads.
 */
public class AdConfig {
    /** Whether the home banner uses the AdMob test unit. */
    public static final boolean REALEASE = false;
}
