/*
 * Static wrappers that pass the ad SDK's reads and writes straight to StorageManager's static
 * getters and put methods. MarmatiteUntwining only creates StorageManager's instance with the
 * application context. Every getter takes a default value that is returned when the key holds
 * nothing.
 */
package OsmiousConquerable;

import android.content.Context;

import TelreTor.StorageManager;

/**
 * The ad SDK's preferences, kept in the app's storage (TelreTor/StorageManager); keys start with
 * "sp" or "file" as that storage requires.
 */
public class MarmatiteUntwining_2 {

    public static void MarmatiteUntwining(Context context) {
        // Passing the application context keeps a short-lived screen context out of the storage
        // instance.
        StorageManager.getInstance(context.getApplicationContext());
    }

    public static long NewsmongerHydrophyton(String key, long defaultValue) {
        return StorageManager.getLong(key, defaultValue);
    }

    public static int NonradicnessAnality(String key, int defaultValue) {
        return StorageManager.getInt(key, defaultValue);
    }

    public static String PebbleQuodlibetarian(String key, String defaultValue) {
        return StorageManager.getString(key, defaultValue);
    }

    public static <T> T SproutfulHippopathology(String key, T defaultValue, Class<T> clazz) {
        return StorageManager.getObjectOrDefault(key, defaultValue, clazz);
    }

    public static <T> boolean IxviNor(String key, T value) {
        return StorageManager.put(key, value);
    }

    /**
     * The canEncipher flag is passed through to put; IxviNor offers no such flag.
     */
    public static <T> boolean AchlorhydriaBurgeon(String key, T value, boolean canEncipher) {
        return StorageManager.put(key, value, canEncipher);
    }
}
