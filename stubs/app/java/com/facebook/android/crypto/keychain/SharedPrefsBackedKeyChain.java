/*
 * Stand-in for Facebook Conceal's SharedPrefsBackedKeyChain (see com.facebook.crypto.CryptoConfig):
 * a random key made on first use and kept Base64 in shared preferences, so later starts read it back.
 */
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.keychain.KeyChain;

import java.security.SecureRandom;

/**
 * Only the cipher key is kept; Conceal's SharedPrefsBackedKeyChain also keeps a MAC key, makes new
 * IVs and can destroy its keys.
 */
public class SharedPrefsBackedKeyChain implements KeyChain {

    private static final String PREFS = "crypto";
    private static final String CIPHER_KEY = "cipher_key";

    private final SharedPreferences prefs;
    private final CryptoConfig config;
    private byte[] key;

    public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.config = config;
    }

    @Override
    public synchronized byte[] getCipherKey() {
        if (key == null) {
            String stored = prefs.getString(CIPHER_KEY, null);
            if (stored != null) {
                key = Base64.decode(stored, Base64.DEFAULT);
            } else {
                key = new byte[config.keyLength];
                new SecureRandom().nextBytes(key);
                prefs.edit().putString(CIPHER_KEY, Base64.encodeToString(key, Base64.DEFAULT)).commit();
            }
        }
        return key;
    }
}
