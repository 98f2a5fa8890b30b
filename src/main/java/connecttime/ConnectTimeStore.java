/*
 * Static wrapper that keeps one long under a fixed StorageManager key. Zero stands for no start
 * time, both as the default read and as the value clear writes.
 */
package connecttime;

import TelreTor.StorageManager;

/**
 * When the current connection started (elapsed-realtime millis), kept across screens.
 */
public final class ConnectTimeStore {
    private static final String KEY_START_TIME = "sp_connect_start_time";

    private ConnectTimeStore() {
    }

    public static long getStartTime() {
        return StorageManager.getLong(KEY_START_TIME, 0L);
    }

    public static void setStartTime(long startTime) {
        StorageManager.put(KEY_START_TIME, startTime);
    }

    public static void clear() {
        StorageManager.put(KEY_START_TIME, 0L);
    }
}
