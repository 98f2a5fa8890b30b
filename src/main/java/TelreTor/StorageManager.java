/*
 * Static facade over one KeyValueStore. getInstance must be called with a context to build the
 * store, and until then the static accessors return false, null or the caller's default. The typed
 * getters share one private lookup and use the default when it yields null.
 */
package TelreTor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 该类只不过是持有底层提供的某个实现类，本身并无什么实际意义
 * 只需要注意：{@link #getInstance(Context)}的参数context尽量使用applicationContext
 */
public class StorageManager {
    private static StorageManager sInstance = null;

    /**
     * Static, so every static method uses it. It is built at most once, and stays null if
     * construction threw.
     */
    private static KeyValueStore sStorage;

    private StorageManager(Context context) {
        if (context == null) {
            throw new IllegalStateException(" context is null");
        }
        try {
            // Building the store also creates the serializer and codec through the provider and
            // tries to set up the cipher.
            if (sStorage == null) {
                StorageProvider provider = new StorageProvider(context);

                sStorage = new DefaultKeyValueStore(provider);

                MimeLio.CacheUtils.init(context);
            }
        } catch (Throwable e) {
            // The failure is only printed. sStorage stays null while getInstance still returns an
            // instance.
            e.printStackTrace();
        }
    }

    /**
     * 存值，可以显式指定是否加密
     *
     * @param key         SP/File时，key必须以"sp"或"file"开头，否则抛出异常
     * @param value
     * @param canEncipher 是否加密
     * @return 操作是否成功
     */
    public static <T> boolean put(String key, @NonNull T value, boolean canEncipher) {
        if (sStorage == null) {
            return false;
        }
        return sStorage.put(key, value, canEncipher);
    }

    /**
     * 存值，默认不加密
     *
     * @param key SP/File时，key必须以"sp"或"file"开头，否则抛出异常
     * @return 操作是否成功
     */
    public static <T> boolean put(String key, @NonNull T value) {
        // Stores the value unencrypted.
        return put(key, value, false);
    }

    /**
     * 根据给的String值，如果是Null，不是Integer类型，都会返回defaultValue(传入的调用者值指定)
     */
    public static int getInt(String key, @NonNull int defaultValue) {
        // A missing or unreadable value gives null here, which maps to defaultValue. For example,
        // an unset "sp" key returns defaultValue.
        Integer i = getValue(key, Integer.class);
        if (i == null) return defaultValue;

        return i.intValue();
    }

    /**
     * 根据给的String值，如果是Null，不是Boolean类型，都会返回defaultValue(传入的调用者值指定)
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        Boolean b = getValue(key, Boolean.class);
        if (b == null) return defaultValue;

        return b.booleanValue();
    }

    /**
     * 根据给的String值，如果是Null，不是Long类型，都会返回defaultValue(传入的调用者值指定)
     */
    public static long getLong(String key, long defaultValue) {
        Long l = getValue(key, Long.class);
        if (l == null) return defaultValue;

        return l.longValue();
    }

    /**
     * 将Base64编码的字符串解码后直接反序列化为某个类的对象，失败的话返回null
     */
    public static <T> T getObject(String key, Class clazz) {
        // Also returns null before storage is built, because null is not an instance of
        // DefaultKeyValueStore.
        if (!(sStorage instanceof DefaultKeyValueStore)) {
            return null;
        }
        // The key argument is taken as Base64-encoded serialized data, not as a storage key.
        return ((DefaultKeyValueStore) sStorage).getByEncodedKey(key, clazz);
    }

    /**
     * 获取某个类的对象，没有的话返回默认值
     */
    public static <T> T getObjectOrDefault(String key, T defaultValue, Class clazz) {
        if (sStorage == null) {
            return defaultValue;
        }
        return sStorage.getOrDefault(key, defaultValue, clazz);
    }

    /**
     * Double-checked creation. Only the context from the first call is used.
     */
    public static StorageManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (StorageManager.class) {
                if (sInstance == null) {
                    sInstance = new StorageManager(context);
                }
            }
        }
        return sInstance;
    }

    public static String getString(String key, @NonNull String defaultValue) {
        String s = getValue(key, String.class);
        // Besides empty text, the literal string "null" also maps to the default.
        if (TextUtils.isEmpty(s) || "null".equals(s)) return defaultValue;

        return s;
    }

    public static boolean contains(String key) {
        if (sStorage == null) {
            return false;
        }
        return sStorage.contains(key);
    }

    /**
     * Each typed getter passes through here, and its class picks the deserialized type.
     */
    private static <T> T getValue(String key, Class clazz) {
        if (sStorage == null)
            return null;
        return sStorage.get(key, clazz);
    }
}
