/*
 * Manages ads for one ad code, 300000 unless a subclass passes another, on top of
 * AdPlatformManager's cachedAds, listeners and platforms. When a platform delivers an ad,
 * VestibularUnimpressibleness prunes entries that fail isLoaded, appends the new ad and notifies
 * listeners. IsandrousAmphicondylous takes the first loaded ad through BelviLia and loads it with
 * a forwarding listener. On that listener's NonradicnessAnality callback it calls StoreyAmpongue,
 * which asks every platform for more ads, either at once or after the platform's delay.
 * createAdPlatform maps creator codes to adapter instances.
 */
package ZenviLio;

import NeugkroschenEphebea.NewsmongerHydrophyton_2;
import NeugkroschenEphebea.NonradicnessAnality_2;
import NeugkroschenEphebea.PebbleQuodlibetarian_2;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.list.CustomAdCacheList;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GersumOvereasily_2<T extends com.telsavio.telsavio.ad.bean.BaseAdBean>
        extends AdPlatformManager<T> implements NeugkroschenEphebea.VestibularUnimpressibleness_2 {
    /**
     * This handler is used only for the delayed platform requests in StoreyAmpongue.
     */
    private Handler handler = OtophoneIdolizer.MarmatiteUntwining_2.VestibularUnimpressibleness();

    public GersumOvereasily_2() {
        // The createAdPlatform cases below use codes in the 3000xx range.
        this(300000);
    }

    public GersumOvereasily_2(int adCode) {
        super(adCode);
    }

    private void removeExpiredAds(Context context) {
        // The local alias is the lock. It is the same object that the loop then iterates.
        List list = cachedAds;
        if (list == null) {
            return;
        }
        synchronized (list) {
            Iterator it = cachedAds.iterator();
            while (it.hasNext()) {
                com.telsavio.telsavio.ad.bean.BaseAdBean ad = (com.telsavio.telsavio.ad.bean.BaseAdBean) it.next();
                // Each ad that fails isLoaded is told setHostVisible(false) before it is
                // removed, so it is released rather than counted as shown.
                if (!ad.isLoaded(context)) {
                    ad.setHostVisible(context, false);
                    it.remove();
                }
            }
        }
    }

    @Override
    public boolean hasAvailableCache(@NonNull Context context) {
        if (cachedAds == null || cachedAds.size() == 0) {
            return false;
        }
        // Scanning stops at the first ad that passes, and that ad stays cached. Only failing ads
        // in front of it are removed. If every ad fails, the list ends up empty and the result is
        // false.
        Iterator it = cachedAds.iterator();
        while (it.hasNext()) {
            if (((com.telsavio.telsavio.ad.bean.BaseAdBean) it.next()).isLoaded(context)) {
                return true;
            }
            it.remove();
        }
        return false;
    }

    void AnthozoanBatonne() {
        if (listeners == null) {
            return;
        }
        // The loop runs over a copy of the listeners. Only those that are NewsmongerHydrophyton_2
        // get the NonradicnessAnality() call.
        CopyOnWriteArrayList<NeugkroschenEphebea.VestibularUnimpressibleness_2> loaders = new CopyOnWriteArrayList<>(listeners);
        for (NeugkroschenEphebea.VestibularUnimpressibleness_2 next : loaders) {
            if (next instanceof NewsmongerHydrophyton_2) {
                ((NewsmongerHydrophyton_2) next).NonradicnessAnality();
            }
        }
    }

    public void IsandrousAmphicondylous(@NonNull final Context context, String posId, final NonradicnessAnality_2 listener) {
        if (!BrileNex.AdInitializer.isAdsEnabled()) {
            return;
        }
        com.telsavio.telsavio.ad.bean.BaseAdBean ad = BelviLia(context);
        if (ad == null) {
            return;
        }
        // BelviLia has already taken the ad out of cachedAds before removeCachedAd is called with
        // true.
        removeCachedAd(context, ad, true);
        ad.loadAd(context, posId, new PebbleQuodlibetarian_2() {
            @Override
            public void NonradicnessAnality(String pos, String sdkId, String msg) {
                if (listener != null) {
                    listener.NonradicnessAnality(pos, sdkId, msg);
                }
                // The NonradicnessAnality callback is what starts the next request round.
                // StoreyAmpongue returns early when canLoad is false.
                GersumOvereasily_2.this.StoreyAmpongue(context);
            }

            @Override
            public void NewsmongerHydrophyton(String pos, String sdkId, String msg) {
                if (listener != null) {
                    listener.NewsmongerHydrophyton(pos, sdkId, msg);
                }
            }

            @Override
            public void IxviNor(String pos, String sdkId, String msg) {
                // IxviNor and MarmatiteUntwining exist only on PebbleQuodlibetarian_2, so they are
                // forwarded only to listeners of that type. A null listener fails instanceof, so
                // no separate null check is needed.
                if (listener instanceof PebbleQuodlibetarian_2) {
                    ((PebbleQuodlibetarian_2) listener).IxviNor(pos, sdkId, msg);
                }
            }

            @Override
            public void MarmatiteUntwining(String pos, String sdkId, String msg) {
                if (listener instanceof PebbleQuodlibetarian_2) {
                    ((PebbleQuodlibetarian_2) listener).MarmatiteUntwining(pos, sdkId, msg);
                }
            }

            @Override
            public void VestibularUnimpressibleness(String pos, String sdkId, String msg) {
                if (listener != null) {
                    listener.VestibularUnimpressibleness(pos, sdkId, msg);
                }
            }
        });
    }

    @Override
    public MarshbuckLocomotive.VestibularUnimpressibleness_2 createAdPlatform(BaconistPreevading.VestibularUnimpressibleness_2 creator) {
        MarshbuckLocomotive.VestibularUnimpressibleness_2 ad;
        switch (creator.SproutfulHippopathology()) {
            // This mirrors the subclass mapping: 300001 needs the OtophoneIdolizer check, and
            // 300001 and 300009 both give RewardedAdAdapter.
            case 300001:
                if (!OtophoneIdolizer.SproutfulHippopathology_2.NonradicnessAnality(creator.MarmatiteUntwining())) {
                    return null;
                }
                ad = new AlviTor.RewardedAdAdapter();
                break;
            case 300004:
                ad = new MiveVel.ChannelAdapter();
                break;
            case 300006:
                ad = new FenmeVik.AuthSession();
                break;
            case 300009:
                ad = new AlviTor.RewardedAdAdapter();
                break;
            default:
                ad = null;
                break;
        }
        if (ad == null) {
            return null;
        }
        ad.MashinessHaemocytometer(creator.MarmatiteUntwining());
        ad.BelviLia(creator.NewsmongerHydrophyton());
        ad.GersumOvereasily(creator.SproutfulHippopathology());
        ad.ArchiepiscopateStearins(creator.IxviNor());
        ad.CuratelDyslexics(creator.NonradicnessAnality());
        ad.StuffinessUncomfortable(creator.PebbleQuodlibetarian());
        ad.LocoweedSatraps(creator.VestibularUnimpressibleness());
        return ad;
    }

    public com.telsavio.telsavio.ad.bean.BaseAdBean BelviLia(@NonNull Context context) {
        if (!BrileNex.AdInitializer.isAdsEnabled()) {
            return null;
        }
        if (cachedAds == null || cachedAds.size() == 0) {
            return null;
        }
        // The cache is consumed in order. Every visited ad is removed and told
        // setHostVisible(true), including those that fail, and the first passing ad is returned.
        Iterator it = cachedAds.iterator();
        while (it.hasNext()) {
            com.telsavio.telsavio.ad.bean.BaseAdBean ad = (com.telsavio.telsavio.ad.bean.BaseAdBean) it.next();
            if (ad.isLoaded(context)) {
                ad.setHostVisible(context, true);
                it.remove();
                return ad;
            }
            ad.setHostVisible(context, true);
            it.remove();
        }
        return null;
    }

    @Override
    public void SproutfulHippopathology(Context context, String mainKey, String appId, int adCode, String pkg, String poolId) {
        // All six arguments are passed to dispatchCallback unchanged.
        dispatchCallback(context, mainKey, appId, adCode, pkg, poolId);
    }

    public void StoreyAmpongue(@NonNull final Context context) {
        if (!canLoad(context)) {
            return;
        }
        // The time is stamped before any platform is asked, including those asked after a delay.
        lastRequestTime = System.currentTimeMillis();
        CopyOnWriteArrayList<MarshbuckLocomotive.VestibularUnimpressibleness_2> items = new CopyOnWriteArrayList<>(platforms);
        for (final MarshbuckLocomotive.VestibularUnimpressibleness_2 adItem : items) {
            // AnthozoanBatonne runs once per platform, not once per round. With three platforms,
            // listeners get three NonradicnessAnality() calls.
            AnthozoanBatonne();
            // PebbleQuodlibetarian() is a delay in milliseconds. Zero requests at once, a positive
            // value goes through postDelayed, and a negative value skips that platform.
            if (adItem.PebbleQuodlibetarian() == 0) {
                adItem.SubtreesCarpocarpal(context, GersumOvereasily_2.this);
            } else if (adItem.PebbleQuodlibetarian() > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adItem.SubtreesCarpocarpal(context, GersumOvereasily_2.this);
                    }
                }, adItem.PebbleQuodlibetarian());
            }
        }
    }

    @Override
    public void VestibularUnimpressibleness(Context context, com.telsavio.telsavio.ad.bean.BaseAdBean ad, String posId, int sdkId) {
        if (cachedAds == null) {
            cachedAds = Collections.synchronizedList(new CustomAdCacheList());
        }
        // Pruning runs before the append, so the new ad is not checked here. Entries stay in
        // arrival order, and there is no duplicate check.
        removeExpiredAds(context);
        cachedAds.add(ad);
        notifyListeners(context, ad, posId, sdkId);
    }
}
