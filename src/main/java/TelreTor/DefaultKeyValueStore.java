/*
 * Stores values under string keys whose prefix picks the backend: "file" keys go to the cache
 * utility and "sp" keys go to shared preferences. put serializes the value, can encrypt it with
 * the key, then wraps it through the codec with an encryption marker. get reverses these steps: it
 * reads the raw string, parses it into an EncodedValue, decrypts it when marked, and deserializes
 * it to the requested class. The serializer, codec and cipher all come from one StorageProvider at
 * construction.
 */
package TelreTor;

import android.text.TextUtils;
import android.util.Base64;

public class DefaultKeyValueStore implements KeyValueStore
{
    private StorageProvider mProvider;
    private GeochemistsSapsap.ValueSerializer mSerializer;
    private RenriVik.TypeCodec mFormatter;
    private VelneRia.Encryptor mCipher;

    /**
     * The cipher is null when its init failed. Puts and gets that need encryption then return
     * false or null instead of throwing.
     */
    DefaultKeyValueStore(StorageProvider provider) {
        mProvider = provider;
        mSerializer = mProvider.getSerializer();
        mFormatter = mProvider.getFormatter();
        mCipher = mProvider.getCipher();
    }

    @Override
    public <T> boolean put(String key, T value, boolean canEncipher)
    {
        // Empty keys and keys without a "file" or "sp" prefix throw. Every later failure returns
        // false instead.
        if (TextUtils.isEmpty(key) || (!key.startsWith("file") && !key.startsWith("sp"))) {
            throw new IllegalArgumentException("key cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }

        final String serializedValue = mSerializer.serialize(value);
        // An empty serialized form counts as failure, and nothing is written.
        if (TextUtils.isEmpty(serializedValue)) {
            return false;
        }

        String encipheredText;
        if (canEncipher) {
            if (mCipher == null) {
                return false;
            }
            try
            {
                // The key goes into encrypt, so get must decrypt with the same key.
                encipheredText = mCipher.encrypt(key, serializedValue);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return false;
            }
        } else {
            encipheredText = serializedValue;
        }

        // The codec records whether the text is encrypted and also sees the original value, so get
        // can recover the flag from the stored string.
        final String finalValue = mFormatter.encode(canEncipher, encipheredText, value);
        if (TextUtils.isEmpty(finalValue)) {
            return false;
        }
    
        // A "file" key goes to the cache utility and an "sp" key to shared preferences, under the
        // same key string.
        if (key.startsWith("file")) {
            return MimeLio.CacheUtils.putString(key, finalValue);
        } else if (key.startsWith("sp")) {
            return MimeLio.SharedPrefsHelper.put(mProvider.getContext(), key, finalValue);
        }
    
        return false;
    }

    @Override
    public <T> T get(String key, Class clazz)
    {
        // Unlike put, an unprefixed key is not rejected here. It reads nothing and so returns null
        // below.
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        String encodedRawValue = null;
        if (key.startsWith("file")) {
            encodedRawValue = MimeLio.CacheUtils.getString(key);
        } else if (key.startsWith("sp")) {
            encodedRawValue = MimeLio.SharedPrefsHelper.get(mProvider.getContext(), key);
        }

        if (TextUtils.isEmpty(encodedRawValue)) {
            return null;
        }

        EncodedValue wrapper = mFormatter.parse(encodedRawValue);
        if (wrapper == null) {
            return null;
        }

        String jsonValue;
        // The flag parsed from the stored string decides whether to decrypt, not the caller.
        if (wrapper.isEncrypted) {
            if (mCipher == null) {
                return null;
            }
            try
            {
                jsonValue = mCipher.decrypt(key, wrapper.value);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
        } else {
            jsonValue = wrapper.value;
        }

        Object target = null;
        try
        {
            // Deserialization errors are only printed, so the caller gets null.
            target = mSerializer.deserialize(jsonValue, wrapper, clazz);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return (T) target;
    }

    /**
     * 将Base64编码的字符串解码后直接反序列化为对象，失败时返回null
     */
    public <T> T getByEncodedKey(String encryptedKey, Class clazz) {

        if (mCipher == null) {
            return null;
        }

        String targetKey;
        try
        {
            // The argument is Base64-decoded into text, and that text itself, not a stored entry,
            // is deserialized into clazz.
            targetKey = new String(Base64.decode(encryptedKey.getBytes(), Base64.DEFAULT));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        T target = null;
        try
        {
            target = mSerializer.deserializeAs(targetKey, clazz);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return target;
    }


	@Override
	public <T> T getOrDefault(String key, T defaultValue, Class clazz)
	{
		// Any read, decrypt or deserialize failure also yields the default, because get returns
		// null for each of them.
		T target = get(key, clazz);
		if (target == null) {
			return defaultValue;
		}
		return target;
	}

    @Override
    public boolean contains(String key) {
	    // Keys without a known prefix report false.
	    if (key.startsWith("file")) {
            return MimeLio.CacheUtils.contains(key);
        } else if (key.startsWith("sp")) {
            return MimeLio.SharedPrefsHelper.contains(mProvider.getContext(), key);
        }
        return false;
    }
}
