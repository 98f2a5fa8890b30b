/*
 * Stand-in for Facebook Conceal's KeyChain (see CryptoConfig): where a Crypto gets its key.
 */
package com.facebook.crypto.keychain;

public interface KeyChain {

    /**
     * Declared to throw Exception, whereas Conceal's KeyChain throws KeyChainException and also
     * declares getMacKey, getNewIV and destroyKeys.
     */
    byte[] getCipherKey() throws Exception;
}
