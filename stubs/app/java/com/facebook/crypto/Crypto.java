/*
 * Stand-in for Facebook Conceal's Crypto (see CryptoConfig): AES-GCM from the JVM's own provider with
 * the key chain's key and the entity as associated data. Cipher text: version byte, IV, then the
 * encrypted bytes with their tag; a changed byte or another entity fails to decrypt.
 */
package com.facebook.crypto;

import com.facebook.crypto.keychain.KeyChain;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {

    private static final byte VERSION = 1;
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final KeyChain keyChain;
    private final SecureRandom random = new SecureRandom();

    public Crypto(KeyChain keyChain) {
        this.keyChain = keyChain;
    }

    /** The JVM's AES-GCM is always there. */
    public boolean isAvailable() {
        try {
            Cipher.getInstance("AES/GCM/NoPadding");
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    public byte[] encrypt(byte[] plain, Entity entity) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv, entity).doFinal(plain);
        // One version byte precedes the IV, whereas Conceal's native cipher text starts with a
        // version byte and a cipher id byte, so neither format reads the other.
        byte[] out = new byte[1 + IV_LENGTH + sealed.length];
        out[0] = VERSION;
        System.arraycopy(iv, 0, out, 1, IV_LENGTH);
        System.arraycopy(sealed, 0, out, 1 + IV_LENGTH, sealed.length);
        return out;
    }

    public byte[] decrypt(byte[] cipherText, Entity entity) throws Exception {
        if (cipherText.length < 1 + IV_LENGTH || cipherText[0] != VERSION) {
            throw new GeneralSecurityException("not a cipher text of this version");
        }
        byte[] iv = Arrays.copyOfRange(cipherText, 1, 1 + IV_LENGTH);
        return cipher(Cipher.DECRYPT_MODE, iv, entity)
                .doFinal(cipherText, 1 + IV_LENGTH, cipherText.length - 1 - IV_LENGTH);
    }

    private Cipher cipher(int mode, byte[] iv, Entity entity) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(keyChain.getCipherKey(), "AES"), new GCMParameterSpec(TAG_BITS, iv));
        cipher.updateAAD(entity.getBytes());
        return cipher;
    }
}
