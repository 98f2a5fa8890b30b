/*
 * Implements Encryptor with the Conceal Crypto library. It encrypts a string under a named entity
 * and returns Base64 with no line breaks; decrypt reverses those steps. The public constructor
 * builds a 256-bit key chain backed by shared preferences. The protected constructors take a key
 * chain or a ready Crypto.
 */
package VelneRia;

import android.content.Context;
import android.util.Base64;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.keychain.KeyChain;

public class ConcealEncryptor implements Encryptor {

    private final Crypto crypto;

    public ConcealEncryptor(Context context) {
        this(new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256));
    }

    @Override
    public String encrypt(String entity, String data) throws Exception {
        Entity entityObj = Entity.create(entity);

        // Both this and new String in decrypt use the platform default charset, so they must
        // match.
        byte[] bytesOfTextToProtect = data.getBytes();

        byte[] encrypted = crypto.encrypt(bytesOfTextToProtect, entityObj);


        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String entity, String data) throws Exception {
        Entity entityObj = Entity.create(entity);

        // The entity name must match the one used to encrypt, or Conceal's decrypt fails.
        byte[] bytesOfTextToProtect = Base64.decode(data, Base64.NO_WRAP);

        byte[] decrypted = crypto.decrypt(bytesOfTextToProtect, entityObj);

        return new String(decrypted);
    }

    @Override
    public boolean init() {
        // Reports whether the Crypto instance can run.
        return crypto.isAvailable();
    }





    protected ConcealEncryptor(KeyChain keyChain) {
        this(AndroidConceal.get().createDefaultCrypto(keyChain));
    }

    protected ConcealEncryptor(Crypto crypto) {
        this.crypto = crypto;
    }
}
