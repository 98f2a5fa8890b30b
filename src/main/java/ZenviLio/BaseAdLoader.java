/*
 * Adds the loading flow to the platform manager. requestAds starts each platform with a zero delay
 * at once and posts those with a positive delay on the handler, passing this loader in each
 * platform start call. As a listener, the loader takes loaded ads in VestibularUnimpressibleness,
 * adds them to the cache and forwards them, and relays platform callbacks to the registered
 * listeners through SproutfulHippopathology. loadAdWithListener takes an ad from the cache with
 * getAvailableAd and calls its loadAd with a wrapper that forwards each event to the caller.
 */
package ZenviLio;

import NeugkroschenEphebea.NonradicnessAnality_2;

import OsmiousConquerable.PebbleQuodlibetarian_2;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.list.CustomAdCacheList;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseAdLoader<T extends com.telsavio.telsavio.ad.bean.BaseAdBean> extends AdPlatformManager<T> implements NeugkroschenEphebea.VestibularUnimpressibleness_2 {
    /**
     * Set on each platform started without a delay, just before it loads. Delayed platforms start
     * without this step.
     */
    public NeugkroschenEphebea.SproutfulHippopathology_2 callback;
    /**
     * Runs the delayed platform starts. It comes from OtophoneIdolizer.MarmatiteUntwining_2 in the
     * constructor.
     */
    Handler handler;

    public BaseAdLoader(int loaderType) {
        super(loaderType);
        handler = OtophoneIdolizer.MarmatiteUntwining_2.VestibularUnimpressibleness();
    }

    /**
     * Copies seven config values onto the platform and returns it, or returns null when either
     * argument is null. Loader200000 returns this result directly.
     */
    public MarshbuckLocomotive.VestibularUnimpressibleness_2 copyPlatformFields(MarshbuckLocomotive.VestibularUnimpressibleness_2 platform, BaconistPreevading.VestibularUnimpressibleness_2 configPlatform) {
        if (platform != null && configPlatform != null) {
            platform.MashinessHaemocytometer(configPlatform.MarmatiteUntwining());
            platform.GersumOvereasily(configPlatform.SproutfulHippopathology());
            platform.ArchiepiscopateStearins(configPlatform.IxviNor());
            platform.BelviLia(configPlatform.NewsmongerHydrophyton());
            platform.CuratelDyslexics(configPlatform.NonradicnessAnality());
            platform.StuffinessUncomfortable(configPlatform.PebbleQuodlibetarian());
            platform.LocoweedSatraps(configPlatform.VestibularUnimpressibleness());
            return platform;
        }
        return null;
    }

    /**
     * Does nothing when ads are disabled or no cached ad passes isLoaded; the caller's listener is
     * then never called.
     */
    public void loadAdWithListener(@NonNull final Context context, final String position, final NonradicnessAnality_2 listener) {
        if (!BrileNex.AdInitializer.isAdsEnabled()) {
            return;
        }
        com.telsavio.telsavio.ad.bean.BaseAdBean vestibularUnimpressibleness_2 = getAvailableAd(context);
        if (vestibularUnimpressibleness_2 != null) {
            vestibularUnimpressibleness_2.loadAd(context, position, new NonradicnessAnality_2(){

                @Override
                public void VestibularUnimpressibleness(String type, String msg, String ext) {
                    if (listener != null) {
                        listener.VestibularUnimpressibleness(type, msg, ext);
                    }

                }

                @Override
                public void NewsmongerHydrophyton(String type, String msg, String ext) {
                    if (listener != null) {
                        listener.NewsmongerHydrophyton(type, msg, ext);
                    }
                    // Records the message with the current time through
                    // OsmiousConquerable.MarmatiteUntwining_2, after the caller has been told.
                    OsmiousConquerable.MarmatiteUntwining_2.IxviNor(PebbleQuodlibetarian_2.VestibularUnimpressibleness(PebbleQuodlibetarian_2.VestibularUnimpressibleness, msg), System.currentTimeMillis());
                }

                @Override
                public void NonradicnessAnality(String type, String msg, String ext) {
                    // A new request starts before the caller is told, subject to canLoad's checks,
                    // so the cache can refill.
                    loadAd(context);
                    if (listener != null) {
                        listener.NonradicnessAnality(type, msg, ext);
                    }

                }
            });
        }
    }

    /**
     * Same as requestAds with an empty position.
     */
    public void loadAd(@NonNull Context context) {
        requestAds(context, "");
    }

    @Override
    public void SproutfulHippopathology(Context context, String adPlatform, String adUnitId, int adType, String msg, String requestId) {
        dispatchCallback(context, adPlatform, adUnitId, adType, msg, requestId);
    }

    public void requestAds(Context context, String position) {
        if (!canLoad(context)) {
            return;
        }
        // The time is stamped before any platform starts, so a second call within 500 ms is
        // refused by canLoad while these loads run.
        lastRequestTime = System.currentTimeMillis();
        // Walks a copy, so refreshPlatforms may replace the list while platforms are being
        // started.
        for (MarshbuckLocomotive.VestibularUnimpressibleness_2 platform : new CopyOnWriteArrayList<>(platforms)) {
            if (platform.PebbleQuodlibetarian() == 0) {
                new StringBuilder().append("DiscourageManager start loadAd ").append(platform.AchlorhydriaBurgeon()).append(";;unitId==").append(platform.NewsmongerHydrophyton());
                platform.CockerelsScreenman(callback);
                platform.SubtreesCarpocarpal(context, this);
            } else if (platform.PebbleQuodlibetarian() > 0) {
                handler.postDelayed(new Runnable() {

                    public void run() {
                        new StringBuilder().append("DiscourageManager start loadAd with delay").append(platform.PebbleQuodlibetarian()).append(";;").append(platform.AchlorhydriaBurgeon()).append(";;u").append(platform.NewsmongerHydrophyton());
                        platform.SubtreesCarpocarpal(context, BaseAdLoader.this);
                    }
                }, platform.PebbleQuodlibetarian());
            }
        }
    }

    /**
     * Takes the first ad that passes isLoaded out of the cache. Every ad checked is released
     * with setHostVisible(true) and removed, whether it passes or not.
     */
    public T getAvailableAd(Context context) {
        if (!BrileNex.AdInitializer.isAdsEnabled()) {
            return null;
        }
        if (cachedAds == null || cachedAds.size() == 0) return null;
        com.telsavio.telsavio.ad.bean.BaseAdBean adBase = null;
        synchronized (cachedAds) {
            Iterator<com.telsavio.telsavio.ad.bean.BaseAdBean> iterator = cachedAds.iterator();
            while (iterator.hasNext()) {
                com.telsavio.telsavio.ad.bean.BaseAdBean tmpAdBase = iterator.next();
                if (tmpAdBase.isLoaded(context)) {
                    tmpAdBase.setHostVisible(context, true);
                    iterator.remove();
                    adBase = tmpAdBase;
                    break;
                }
                // An ad that failed isLoaded is also released with true, unlike in
                // hasAvailableCache, which uses false.
                tmpAdBase.setHostVisible(context, true);
                iterator.remove();
            }
        }
        // Unchecked cast to T. The result is null when no cached ad passed isLoaded.
        return (T) adBase;
    }

    @Override
    public void VestibularUnimpressibleness(Context context, com.telsavio.telsavio.ad.bean.BaseAdBean adBase, String position, int requestCount) {
        if (cachedAds == null) {
            // The wrapper's lock is the list itself, which matches the synchronized blocks on
            // cachedAds elsewhere.
            cachedAds = Collections.synchronizedList(new CustomAdCacheList());
        }
        if (!cachedAds.contains(adBase)) {
            cachedAds.add(adBase);
        }
        notifyListeners(context, adBase, position, requestCount);
    }
}
