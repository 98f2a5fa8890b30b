/*
 * Immutable pair of an int code and a message, both fixed in the constructor and read back through
 * the two getters.
 */
package ButyrometricCongestedness;

/**
 * An error of the consent flow: code and message.
 */
public class NewsmongerHydrophyton_2 {
    private final int code;
    private final String message;

    public NewsmongerHydrophyton_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int VestibularUnimpressibleness() {
        return code;
    }

    public String SproutfulHippopathology() {
        return message;
    }
}
