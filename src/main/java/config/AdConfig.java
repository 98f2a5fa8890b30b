package config;

/**
 * Build settings of the app's ads.
 */
public class AdConfig {
    /** Whether this is a release build: only then does the home banner use its live units. */
    public static final boolean REALEASE = false;
}
