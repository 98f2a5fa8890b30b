/*
 * HMAC-MD5 signer: keys a Mac with the key's UTF-8 bytes and signs the data's UTF-8 bytes. The
 * 16-byte result goes through the package's hex encoder, giving 32 characters.
 */
package CygnusAdularia;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request body: HMAC-MD5 of its text under the config's key, written as lowercase hex.
 */
public final class HmacMD5 {
    private HmacMD5() {
    }

    /**
     * Returns null when the key is empty or signing fails, so the caller leaves the header out.
     */
    public static String encode(String data, String key) {
        // Null data also yields null, not a signature of empty text.
        if (data == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            return SproutfulHippopathology_2.VestibularUnimpressibleness(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any failure, such as the algorithm being unavailable, is printed and turned into
            // null.
            e.printStackTrace();
            return null;
        }
    }
}
