/*
 * Keeps one process-wide cache of ready ad beans and shows the first one that still reports
 * loaded. The cache is the public list field, created on the first insertion.
 * VestibularUnimpressibleness adds ads, ignores duplicates, trims the tail and keeps the list
 * sorted. NewsmongerHydrophyton tells whether a loaded ad is waiting, and PebbleQuodlibetarian
 * takes one out and loads it with a listener that forwards each callback. Every pass over the list
 * holds the list's own lock.
 */
package ZenviLio;

import NeugkroschenEphebea.NonradicnessAnality_2;

import OsmiousConquerable.PebbleQuodlibetarian_2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.list.CustomAdCacheList;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AchlorhydriaBurgeon_2 {
    private static AchlorhydriaBurgeon_2 instance = null;
    public List<com.telsavio.telsavio.ad.bean.BaseAdBean> VestibularUnimpressibleness = null;

    /**
     * Static and synchronized, so concurrent first calls still create exactly one instance.
     */
    public static synchronized AchlorhydriaBurgeon_2 NonradicnessAnality() {
        if (instance == null) {
            instance = new AchlorhydriaBurgeon_2();
        }
        return instance;
    }

    private com.telsavio.telsavio.ad.bean.BaseAdBean pollValidAd(Context context) {
        if (!BrileNex.AdInitializer.isAdsEnabled()) {
            return null;
        }
        if (VestibularUnimpressibleness == null || VestibularUnimpressibleness.size() == 0) {
            return null;
        }
        // A Collections.synchronizedList must be locked by hand while iterating, so the loop holds
        // the list's monitor.
        synchronized (VestibularUnimpressibleness) {
            Iterator<com.telsavio.telsavio.ad.bean.BaseAdBean> iterator = VestibularUnimpressibleness.iterator();
            while (iterator.hasNext()) {
                com.telsavio.telsavio.ad.bean.BaseAdBean ad = iterator.next();
                // Each visited entry is removed before its isLoaded check. Ads that fail are
                // thrown away, and the one that passes leaves the cache as it is returned. For [A
                // failing, B loaded, C], the call returns B and leaves only C.
                iterator.remove();
                if (ad.isLoaded(context)) {
                    return ad;
                }
            }
        }
        return null;
    }

    public boolean NewsmongerHydrophyton(@NonNull Context context) {
        if (VestibularUnimpressibleness == null || VestibularUnimpressibleness.size() == 0) {
            return false;
        }
        synchronized (VestibularUnimpressibleness) {
            Iterator<com.telsavio.telsavio.ad.bean.BaseAdBean> it = VestibularUnimpressibleness.iterator();
            while (it.hasNext()) {
                if (it.next().isLoaded(context)) {
                    return true;
                }
                // Here only ads that fail isLoaded are removed. The first passing ad stays
                // cached, so this check can be repeated without using up stock.
                it.remove();
            }
            return false;
        }
    }

    /**
     * Nothing is shown when the global switch is off or no cached ad passes isLoaded. In
     * both cases the listener is never called.
     */
    public void PebbleQuodlibetarian(@NonNull final Context context, String pos, final NonradicnessAnality_2 listener) {
        if (!BrileNex.AdInitializer.isAdsEnabled()) {
            return;
        }
        // The ad taken here is already out of the cache, so a second call cannot show the same ad.
        com.telsavio.telsavio.ad.bean.BaseAdBean ad = pollValidAd(context);
        if (ad == null) {
            return;
        }
        ad.loadAd(context, pos, new NonradicnessAnality_2() {
            @Override
            public void NonradicnessAnality(String pos, String sdkId, String msg) {
                if (listener != null) {
                    listener.NonradicnessAnality(pos, sdkId, msg);
                }
            }

            @Override
            public void NewsmongerHydrophyton(String pos, String sdkId, String msg) {
                if (listener != null) {
                    listener.NewsmongerHydrophyton(pos, sdkId, msg);
                }
                // After forwarding, the current time is recorded under a key built from sdkId.
                OsmiousConquerable.MarmatiteUntwining_2.IxviNor(
                        PebbleQuodlibetarian_2.VestibularUnimpressibleness(PebbleQuodlibetarian_2.VestibularUnimpressibleness, sdkId),
                        System.currentTimeMillis());
            }

            @Override
            public void VestibularUnimpressibleness(String pos, String sdkId, String msg) {
                if (listener != null) {
                    listener.VestibularUnimpressibleness(pos, sdkId, msg);
                }
            }
        });
    }

    public void VestibularUnimpressibleness(Context context, com.telsavio.telsavio.ad.bean.BaseAdBean ad) {
        if (VestibularUnimpressibleness == null) {
            // Until this first insertion the field is null, and the readers above treat null the
            // same as empty.
            VestibularUnimpressibleness = Collections.synchronizedList(new CustomAdCacheList());
        }
        try {
            synchronized (VestibularUnimpressibleness) {
                // The first ad goes straight in. A single entry needs no sort.
                if (VestibularUnimpressibleness.size() == 0) {
                    VestibularUnimpressibleness.add(ad);
                    return;
                }
                if (VestibularUnimpressibleness.contains(ad)) {
                    return;
                }
                // Trimming starts only past seven entries. The last entry's
                // age in seconds is the bar a new ad must meet, so one scoring
                // lower than the last cached ad is dropped.
                if (VestibularUnimpressibleness.size() > 6) {
                    if (VestibularUnimpressibleness.get(VestibularUnimpressibleness.size() - 1).getElapsedSeconds() > ad.getElapsedSeconds()) {
                        return;
                    }
                    // With seven entries, subList(5, 7) covers indexes 5 and 6. Removing them
                    // leaves five, and the new ad makes six before sorting.
                    List<com.telsavio.telsavio.ad.bean.BaseAdBean> subList = VestibularUnimpressibleness.subList(5, VestibularUnimpressibleness.size());
                    VestibularUnimpressibleness.removeAll(subList);
                }
                VestibularUnimpressibleness.add(ad);
                // The list is sorted with BaseAdBean's natural ordering. That order sets which ad
                // is polled first and which entry is last for the next size check.
                Collections.sort(VestibularUnimpressibleness);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
