/*
 * Keeps one AdxLoader per ad key in a static map that is created lazily, so the adapter can skip
 * requests that are already in flight or already filled. createEntry replaces any existing entry
 * for a key. updateLoading rewrites an entry's pending flag. remove deletes an entry only for the
 * request that owns it. A missing map or key reads as neither loading nor loaded.
 */
package MivoTec;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class AdxCache {

    /**
     * Null until the first createEntry; get and remove check for that first.
     */
    public static Map<String,AdxLoader> cache;

    static AdxLoader get(String adKey) {
        if (cache == null) {
            return null;
        }
        return cache.get(adKey);
    }

    public static boolean isLoading(String adKey) {
        AdxLoader entry = get(adKey);
        if (entry == null) {
            return false;
        }
        return entry.isPending();
    }

    public static void updateLoading(String adKey, boolean pending, long timestamp) {
        AdxLoader entry = get(adKey);
        if (entry == null) {
            return;
        }

        entry.setLoading(pending, timestamp);
        cache.put(adKey, entry);
    }


    public static boolean isLoaded(String adKey) {
        AdxLoader entry = get(adKey);

        if (entry == null) {
            return false;
        }

        return entry.hasAd();
    }

    public static AdxLoader createEntry(@NonNull Context context, String adKey) {
        if (cache == null) {
            cache = new HashMap<>();
        }else{
            cache.remove(adKey);
        }
        AdxLoader adxLoader =  newEntry(context, adKey);
        cache.put(adKey, adxLoader);
        return adxLoader;
    }

    private static AdxLoader newEntry(@NonNull Context context, String adKey) {
        return new AdxLoader();
    }

    public static void remove(String adKey, String requestId) {
        if (cache == null) {
            return;
        }
        if (!cache.containsKey(adKey)) {
            return;
        }
        AdxLoader entry = cache.get(adKey);
        // An entry with no request id is removed by any caller; otherwise requestId must match it.
        if (entry.getRequestId() == null||
                entry.getRequestId().equals(requestId)){
            cache.remove(adKey);
        }
    }
}
