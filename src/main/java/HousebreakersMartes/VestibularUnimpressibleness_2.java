/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 32 lowercase hex characters as a short
 * stable key.
 */
package HousebreakersMartes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Short stable keys for stored values: the hex MD5 of a string.
 */
public class VestibularUnimpressibleness_2 {
    public static String VestibularUnimpressibleness(String value) {
        try {
            // String.valueOf turns null into "null", so null and "null" give the same key.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
