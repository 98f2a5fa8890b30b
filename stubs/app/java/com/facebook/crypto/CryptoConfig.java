/*
 * Stand-in for Facebook Conceal's CryptoConfig: Conceal's cipher runs in its Android native library,
 * which does not load on the JVM, so stubs/ replaces the members the app calls (see README).
 */
package com.facebook.crypto;

/** The key size of a Crypto; the app asks for 256-bit keys. */
public enum CryptoConfig {
    /**
     * Only KEY_256 and its key length are declared, whereas Conceal's enum also has KEY_128 and IV
     * and tag lengths.
     */
    KEY_256(32);

    public final int keyLength;

    CryptoConfig(int keyLength) {
        this.keyLength = keyLength;
    }
}
