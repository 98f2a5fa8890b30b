/*
 * Process-wide singleton that holds the push bean list loaded from a local config entry and
 * answers pacing checks per placement and creative. Checks use keys of the form placementId_cid,
 * joined to a common prefix and to suffixes for last show time, show count and click count.
 * getPushBeans returns its own list object, so removals by a caller change what later calls see.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PushAdCache {

    private boolean initialized;

    private NeugkroschenEphebea.NonradicnessAnality_2 listener;

    /**
     * Once getPushBeans fills it, this field holds the config's creatives list instead of the
     * synchronized wrapper.
     */
    private List<TelsaVioPushBean> pushBeans = Collections.synchronizedList(new ArrayList<>());
    private List<Object> cachedItems = Collections.synchronizedList(new ArrayList<>());

    private PushAdCache() {
    }

    private static class SingletonHolder {
        private static final PushAdCache INSTANCE = new PushAdCache();
    }

    /**
     * The holder class defers creating the instance until the first call, and the JVM runs that
     * initialization only once.
     */
    public static synchronized PushAdCache getInstance() {
        return PushAdCache.SingletonHolder.INSTANCE;
    }

    public String buildKey(int placementId, String cid) {
        // For example, placement 3 and cid "a1" give "3_a1"; a null cid gives "3_null".
        return placementId + "_" + cid;
    }

    private void checkPlacement(String key) {
        String prefix = OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness;
    }

    private void recordShowTime(String key) {
        // This is the same key form that isIntervalPassed reads, so a recorded time starts the
        // pacing interval.
        String lastShowTimeKey = OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness + key + "_last_show_time";
        OsmiousConquerable.MarmatiteUntwining_2.IxviNor(lastShowTimeKey, System.currentTimeMillis());
    }

    public void resetPlacement(String key) {
        String prefix = OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness;
    }

    public void markShown(String key) {
        recordShowTime(key);
        checkPlacement(key);
    }

    public void setListener(NeugkroschenEphebea.NonradicnessAnality_2 listener) {
        this.listener = listener;
    }

    public NeugkroschenEphebea.NonradicnessAnality_2 getListener() {
        return listener;
    }

    public List<TelsaVioPushBean> getPushBeans(Context context) {
        // A non-empty list is returned as is. Once callers empty it, the next call reloads from
        // config.
        if (pushBeans != null && pushBeans.size() > 0) {
            return pushBeans;
        }
        initConfig(context);
        VelreRa.CreativesResponse mobiReq = OsmiousConquerable.MarmatiteUntwining_2.SproutfulHippopathology("file_key_telsavio_push_local_config", null, VelreRa.CreativesResponse.class);

        if (mobiReq != null && mobiReq.creatives != null && mobiReq.creatives.size() > 0) {
            // An empty or missing config leaves the previous, empty list in place.
            pushBeans = mobiReq.creatives;
        }
        return pushBeans;
    }

    public void initConfig(Context context) {
        // Only the first call per process gets past this check, because initialized is never reset
        // here.
        if (initialized) {
            return;
        }
        initialized = true;
        HashMap<String, String> mapXoadx = new HashMap<>();
        mapXoadx.put("count", "10");
    }

    public boolean isIntervalPassed(String cacheKey, double intervalMinutes) {
        long lastShowTime = OsmiousConquerable.MarmatiteUntwining_2.NewsmongerHydrophyton(OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness + cacheKey + "_last_show_time", 0L);
        // For example, 1.5 minutes gives 90000 ms. With pacing 0, any time after the last show
        // passes. A missing record reads as 0, so the check passes.
        long intervalMs = (long) (intervalMinutes * 60 * 1000);
        return System.currentTimeMillis() - lastShowTime > intervalMs;
    }

    public int getShowCount(String cacheKey) {
        return OsmiousConquerable.MarmatiteUntwining_2.NonradicnessAnality(OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness + cacheKey + "_show_count", 0);
    }

    private int getClickCount(String cacheKey) {
        return OsmiousConquerable.MarmatiteUntwining_2.NonradicnessAnality(OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness + cacheKey + "_click_count", 0);
    }

    /**
     * Checks run in this order: interval, show count, click count. For example, pacingCount 1 and
     * fixClick 1 allow a creative only while both counts are 0.
     */
    public boolean canShow(int placementId, String cid, double pacingMinutes, int pacingCount, int fixClick) {

        String cacheKey = buildKey(placementId, cid);
        if (!isIntervalPassed(cacheKey, pacingMinutes)) {
            return false;
        }
        int showCount = getShowCount(cacheKey);
        if (showCount >= pacingCount) {
            return false;
        }

        int clickCount = getClickCount(cacheKey);
        if (clickCount >= fixClick) {
            return false;
        }
        return true;
    }
}
