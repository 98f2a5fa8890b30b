/*
 * Two static encoders: one turns bytes into two lowercase hex characters each, and one passes key
 * text through unchanged.
 */
package CygnusAdularia;

/**
 * Text encoder of the signer and of the key loader (SolnoRen.HttpCrypto.decodeKeyString).
 */
public final class SproutfulHippopathology_2 {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private SproutfulHippopathology_2() {
    }

    /** Lowercase hex text of the bytes. */
    public static String VestibularUnimpressibleness(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift undoes sign extension: byte 0xA7 (−89) gives high nibble 10
            // → 'a' and low nibble 7 → '7'. An empty array gives an empty string.
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }

    /** The key digits read from the key asset are the key text: handed on as they are. */
    public static String VestibularUnimpressibleness(String digits) {
        return digits;
    }
}
