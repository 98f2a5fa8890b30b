/*
 * Only code 0 counts as success; every other value, negative ones included, is a failure.
 */
package ConfigurableBint;

/**
 * Result codes of the ad SDK's HTTP calls.
 */
public class SproutfulHippopathology_2 {
    public static final int SUCCESS = 0;

    public static boolean VestibularUnimpressibleness(int errorCode) {
        return errorCode == SUCCESS;
    }
}
