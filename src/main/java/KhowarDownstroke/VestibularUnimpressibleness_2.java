/*
 * Hashes the body with MD5 and compares the lowercase hex digest to the signature, ignoring case
 * and surrounding whitespace. The body is decoded as UTF-8 only after they match.
 */
package KhowarDownstroke;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Checks a creatives response body against its signature header (hex MD5 of the body) and gives
 * the body's text, or "" when they do not match.
 */
public class VestibularUnimpressibleness_2 {
    public static String VestibularUnimpressibleness(Context context, String sign, byte[] body) {
        // A missing signature or body gives "", the same as a mismatch, so callers see a single
        // failure value.
        if (sign == null || body == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(body);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            if (!hex.toString().equalsIgnoreCase(sign.trim())) {
                return "";
            }
        } catch (Exception e) {
            // Any exception also ends as "" instead of reaching the caller.
            return "";
        }
        return new String(body, StandardCharsets.UTF_8);
    }
}
