/*
 * Keeps a static map from unit id to CachedRewardedAd, shared by every caller in the process and
 * created on the first newEntry. Looking up an unknown unit, or looking up before the map exists,
 * returns false or null. Only newEntry and release remove entries.
 */
package AlviTor;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdCache {
    private static Map<String, CachedRewardedAd> entries;

    // Drops the entry only when it has no request id or belongs to the given request.
    public static void release(String UnitId, String requestId) {
        Map<String, CachedRewardedAd> map = entries;
        if (map == null || !map.containsKey(UnitId)) {
            return;
        }
        CachedRewardedAd entry = entries.get(UnitId);
        // An entry with no request id has never received an ad, so it is dropped regardless. An
        // entry with a different id came from a later load and is kept.
        if (entry.getRequestId() == null || entry.getRequestId().equals(requestId)) {
            entries.remove(UnitId);
        }
    }

    public static boolean isReady(String UnitId) {
        CachedRewardedAd entry = find(UnitId);
        if (entry == null) {
            return false;
        }
        return entry.isReady();
    }

    public static CachedRewardedAd newEntry(Context context, String UnitId) {
        if (entries == null) {
            entries = new HashMap<>();
        } else {
            // Any previous entry for the unit is discarded, even one holding a loaded ad.
            entries.remove(UnitId);
        }
        CachedRewardedAd entry = createEntry();
        entries.put(UnitId, entry);
        return entry;
    }

    public static boolean isLoading(String UnitId) {
        CachedRewardedAd entry = find(UnitId);
        if (entry == null) {
            return false;
        }
        return entry.isLoading();
    }

    public static CachedRewardedAd find(String UnitId) {
        Map<String, CachedRewardedAd> map = entries;
        if (map == null) {
            return null;
        }
        return map.get(UnitId);
    }

    public static void setLoading(String UnitId, boolean loading, long loadStartTime) {
        CachedRewardedAd entry = find(UnitId);
        // Unknown unit ids are ignored, which is why the adapter calls newEntry before setLoading.
        if (entry == null) {
            return;
        }
        entry.setLoading(loading, loadStartTime);
        // The entry is updated in place, so putting it back leaves the map contents unchanged.
        entries.put(UnitId, entry);
    }

    private static CachedRewardedAd createEntry() {
        return new CachedRewardedAd();
    }
}
