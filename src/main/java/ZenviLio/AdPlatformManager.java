/*
 * Keeps, for one loader type, the ad platforms built from config, a shared cache of loaded ads,
 * and the listeners told about loads and platform callbacks. The constructor fills the platform
 * list through initPlatforms, which also registers with the config manager so that a config change
 * calls refreshPlatforms to rebuild the list. Subclasses supply createAdPlatform, which turns one
 * config entry into a platform or null. Before a load, canLoad checks that ads are enabled, that
 * platforms exist, that 500 ms have passed since lastRequestTime, and that the cache is not yet
 * full; each walk of the cache locks on the cache list itself.
 */
package ZenviLio;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AdPlatformManager<T extends com.telsavio.telsavio.ad.bean.BaseAdBean> {
    /**
     * Platforms built from config for this loader type. initPlatforms sets this to a
     * CopyOnWriteArrayList, and it stays null if initPlatforms returns before that because ads are
     * disabled.
     */
    List<MarshbuckLocomotive.VestibularUnimpressibleness_2> platforms;
    /**
     * Ads that have finished loading. Shown code creates it as a synchronized list when the first
     * loaded ad arrives, so it can be null before then.
     */
    public List<com.telsavio.telsavio.ad.bean.BaseAdBean> cachedAds;
    /**
     * Created by addListener as a synchronized list. The notify methods walk a copy of it, so
     * changes to the list during a callback do not disturb the walk.
     */
    public List<NeugkroschenEphebea.VestibularUnimpressibleness_2> listeners;
    private int loaderType;
    /**
     * Time in ms of the last request. canLoad refuses any load within 500 ms of it.
     */
    long lastRequestTime;

    /**
     * loaderType must be set before initPlatforms runs, because initPlatforms passes it to
     * getConfigPlatforms.
     */
    AdPlatformManager(int loaderType) {
        this.loaderType = loaderType;
        initPlatforms();
    }

    /**
     * Drops ads whose isLoaded check fails, releasing each with setHostVisible(false), then
     * reports whether enough ads are left to stop loading. An empty or null cache is never full.
     */
    private boolean isCacheFull(Context context) {
        if ((cachedAds == null || cachedAds.size() == 0)) return false;
        synchronized (cachedAds) {
            Iterator<com.telsavio.telsavio.ad.bean.BaseAdBean> it = cachedAds.iterator();
            com.telsavio.telsavio.ad.bean.BaseAdBean temp;
            int availableCount = 0;
            while (it.hasNext()) {
                temp = it.next();
                // Stale ads are removed during the count, so later calls see a pruned cache.
                if (!temp.isLoaded(context)) {
                    temp.setHostVisible(context, false);
                    it.remove();
                } else {
                    // only ads of type 100001 count towards the cache limit
                    if (temp.getSortValue() != 100001)
                        continue;
                    availableCount++;
                }
            }
            // Example: with a minimum of 2 and a cache holding two loaded type-100001 ads plus one
            // loaded ad of another type, the count is 2 and the cache is full. Loaded ads of other
            // types stay in the cache but add nothing to the count.
            return availableCount >= getMinCacheCount();
        }
    }

    public boolean hasAvailableCache(@NonNull Context context) {
        // The size check runs without the lock, as in the other cache methods; the walk locks
        // cachedAds.
        if (cachedAds == null || cachedAds.size() == 0) return false;
        synchronized (cachedAds) {
            Iterator<com.telsavio.telsavio.ad.bean.BaseAdBean> iterator = cachedAds.iterator();
            com.telsavio.telsavio.ad.bean.BaseAdBean temp;
            while (iterator.hasNext()) {
                temp = iterator.next();
                // Stops at the first loaded ad. Ads before it that failed isLoaded have already
                // been released and removed, and ads after it are not checked.
                if (temp.isLoaded(context)) return true;
                temp.setHostVisible(context, false);
                iterator.remove();
            }
            return false;
        }
    }

    /**
     * Forwards an ad-loaded event (ad, position, requestCount) to each registered listener in list
     * order. Does nothing before the first addListener call.
     */
    void notifyListeners(Context context, com.telsavio.telsavio.ad.bean.BaseAdBean adBase, String position, int requestCount) {
        if (listeners == null) {
            return;
        }
        Iterator<NeugkroschenEphebea.VestibularUnimpressibleness_2> iterator = (new CopyOnWriteArrayList<>(listeners)).iterator();
        while (iterator.hasNext()) {
            NeugkroschenEphebea.VestibularUnimpressibleness_2 listener = iterator.next();
            listener.VestibularUnimpressibleness(context, adBase, position, requestCount);
        }
    }

    /**
     * Rebuilds the platform list from the current config, reusing the existing platform object
     * wherever one with the same NewsmongerHydrophyton value appears in the new list. Leaves the
     * list untouched when nothing changed.
     */
    public void refreshPlatforms() {
        int count = 0;
        List<BaconistPreevading.VestibularUnimpressibleness_2> configPlatforms = getConfigPlatforms(loaderType);
        // A missing or empty config keeps the current platforms rather than clearing them.
        if (configPlatforms == null || configPlatforms.size() == 0) {
            return;
        }
        ArrayList<MarshbuckLocomotive.VestibularUnimpressibleness_2> adPlatformList = new ArrayList<>();
        for (BaconistPreevading.VestibularUnimpressibleness_2 adPlatformConfig : configPlatforms) {
            MarshbuckLocomotive.VestibularUnimpressibleness_2 adPlatform = createAdPlatform(adPlatformConfig);
            if (adPlatform == null) continue;
            // contains relies on the platform's equals to drop duplicate config entries.
            if (!adPlatformList.contains(adPlatform)) {
                adPlatformList.add(adPlatform);
            }
        }
        for (MarshbuckLocomotive.VestibularUnimpressibleness_2 platform : platforms) {
            for (MarshbuckLocomotive.VestibularUnimpressibleness_2 adPlatform : adPlatformList) {
                // A new platform whose NewsmongerHydrophyton matches an existing one is swapped
                // for the existing object, which moves to the end of the list. The break right
                // after keeps this removal from breaking the inner loop's iteration.
                if (adPlatform.NewsmongerHydrophyton().equals(platform.NewsmongerHydrophyton())) {
                    adPlatformList.remove(adPlatform);
                    adPlatformList.add(platform);
                    count++;
                    break;
                }
            }
        }
        // Example: old list A,B and new config giving A',B' with matching values gives a count of
        // 2 and two sizes of 2, so nothing changes. If the config also adds C, the list becomes
        // C,A,B with a count of 2 against a size of 3, so the list is replaced.
        if (count == adPlatformList.size() && count == platforms.size()) {
            return;
        }
        // The same list object is kept, so anything holding a reference to it sees the new
        // contents.
        platforms.clear();
        platforms.addAll(adPlatformList);
    }

    /**
     * A listener already present is ignored. The check and the add run under the list's lock, so
     * two threads cannot both add the same listener.
     */
    public void addListener(NeugkroschenEphebea.VestibularUnimpressibleness_2 listener) {
        if (listeners == null) {
            listeners = Collections.synchronizedList(new ArrayList<NeugkroschenEphebea.VestibularUnimpressibleness_2>());
        }
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
        }
    }

    /**
     * Forwards a platform callback with its platform name, unit id, type, message and request id
     * to each listener, walking a copy as notifyListeners does.
     */
    void dispatchCallback(Context context, String adPlatform, String adUnitId, int adType, String msg, String requestId) {
        if (listeners == null) {
            return;
        }
        Iterator<NeugkroschenEphebea.VestibularUnimpressibleness_2> iterator = (new CopyOnWriteArrayList<>(listeners)).iterator();
        while (iterator.hasNext()) {
            NeugkroschenEphebea.VestibularUnimpressibleness_2 ownerCall = iterator.next();
            ownerCall.SproutfulHippopathology(context, adPlatform, adUnitId, adType, msg, requestId);
        }
    }

    /**
     * Releases the ad with setHostVisible(isShowed) and removes it from the cache. The release
     * happens even if the ad was not in a non-empty cache.
     */
    public void removeCachedAd(Context context, com.telsavio.telsavio.ad.bean.BaseAdBean adBase, boolean isShowed) {
        if (cachedAds == null || cachedAds.size() == 0) return;
        synchronized (cachedAds) {
            // The size is checked again inside the lock, since another thread may have emptied the
            // cache after the unlocked check.
            if (cachedAds.size() > 0) {
                adBase.setHostVisible(context, isShowed);
                cachedAds.remove(adBase);
            }
        }
    }

    /**
     * Maps a loader type to its platform list in the current ad config. Any other type returns
     * null, which leaves the manager with no platforms.
     */
    public List<BaconistPreevading.VestibularUnimpressibleness_2> getConfigPlatforms(int type) {
        switch (type) {
            case 100000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().NonradicnessAnality();
            case 110000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().SubtreesCarpocarpal();
            case 140000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().PebbleQuodlibetarian();
            case 150000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().AchlorhydriaBurgeon();
            case 200000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().NewsmongerHydrophyton();
            case 300000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().GersumOvereasily();
            case 400000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().IxviNor();
            case 700000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().MarmatiteUntwining();
            default:
                return null;
        }
    }

    /**
     * Read from the config on each call, so a config change applies at the next isCacheFull.
     */
    public int getMinCacheCount() {
        return GarneRen.AdConfigManager.getInstance().getAdConfig().VestibularUnimpressibleness();
    }

    public boolean canLoad(Context context) {
        if (!BrileNex.AdInitializer.isAdsEnabled()) {
            return false;
        }
        // Retries the build when the list is empty, because the config may have had no entries
        // when the constructor ran.
        if (platforms == null || platforms.size() == 0) {
            initPlatforms();
        }
        if (platforms == null) {
            return false;
        }
        if (System.currentTimeMillis() - lastRequestTime < 500) {//添加请求时间间隔
            return false;
        }
        // isCacheFull also prunes stale ads, so this check changes the cache.
        return !isCacheFull(context);
    }

    /**
     * Builds the list only when it is null or empty. Each call that gets past the ads-enabled
     * check and finds config entries registers one more config listener, including calls made from
     * canLoad.
     */
    public void initPlatforms() {
        if (!BrileNex.AdInitializer.isAdsEnabled()) {
            return;
        }
        if (platforms == null || platforms.size() == 0) {
            // The list is created before the config is read. An empty config therefore leaves an
            // empty list for canLoad to retry, and the early return skips the listener
            // registration.
            platforms = new CopyOnWriteArrayList<>();
            List<BaconistPreevading.VestibularUnimpressibleness_2> configPlatforms = getConfigPlatforms(loaderType);
            if (configPlatforms == null || configPlatforms.size() == 0) {
                return;
            }
            for (BaconistPreevading.VestibularUnimpressibleness_2 adPlatformConfig : configPlatforms) {
                MarshbuckLocomotive.VestibularUnimpressibleness_2 adPlatform = createAdPlatform(adPlatformConfig);
                if (adPlatform == null) continue;
                if (!platforms.contains(adPlatform)) {
                    platforms.add(adPlatform);
                }
            }
        }
        GarneRen.AdConfigManager.getInstance().addListener(new BrasaNo.ResultListener<BaconistPreevading.SproutfulHippopathology_2>() {
            @Override
            public void onResult(BaconistPreevading.SproutfulHippopathology_2... para) {
                AdPlatformManager.this.refreshPlatforms();
            }
        });
    }

    /**
     * Returns null for config entries the subclass does not build. initPlatforms and
     * refreshPlatforms skip those entries.
     */
    public abstract MarshbuckLocomotive.VestibularUnimpressibleness_2 createAdPlatform(BaconistPreevading.VestibularUnimpressibleness_2 config);
}
