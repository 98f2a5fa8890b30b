/*
 * Keeps the latest ad consent flag in a static field.
 */
package KippinIncatenate;

/**
 * The user's ad consent as the ad SDK last heard it.
 */
public class VestibularUnimpressibleness_2 {
    /**
     * Volatile, so a write on one thread is visible to reads on other threads.
     */
    private static volatile boolean consentGiven;

    public static void VestibularUnimpressibleness(boolean given) {
        consentGiven = given;
    }
}
