/*
 * Decides when and from which source an interstitial ad is loaded and shown, and keeps the static
 * timing state that throttles both. Loading goes through loadInterstitial, which picks the
 * ManagerTwo or ManagerFour loader from the VestibularUnimpressibleness_2 checks and runs a
 * PlatformSelector prefetch on every path. Load results from those two loaders come back through
 * static listeners that drain pendingCallbacks. Showing goes through show or showInterstitial:
 * each checks the gap since the last show, then tries the sources in a fixed priority order. Every
 * show path wraps the caller's listener, so a reported show stamps lastShowTime and runs the
 * shared superclass and HotSplashManager bookkeeping before the caller is told.
 */
package MiveTia;

import NorneNix.PlatformSelector;

import BrileNex.AdInitializer;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.List;

/**
 * 封装插页广告加载与展示的管理器。
 */
public class InterstitialAdManager extends VestibularUnimpressibleness_2 {

    /**
     * Milliseconds of the last reported show from any source, shared by every caller in the
     * process and set only inside the show callbacks. It starts at 0, so the first interval check
     * always passes: the current time minus 0 is far above 5000.
     */
    private static long lastShowTime = 0;
    /**
     * Throttles requestAd only, while lastFallbackRequestTime below throttles requestFallbackAd.
     * Because each path has its own timestamp, a request on one path never delays the other.
     */
    private static long lastRequestTime = 0;
    private static long lastFallbackRequestTime = 0;
    /**
     * Minimum gap between shows, compared with >= in isIntervalExpired.
     */
    private static final long INTERVAL = 5000;
    /**
     * Minimum gap between load requests on one path, compared with <=. A request exactly 3000 ms
     * after the previous one is still dropped; one at 3001 ms goes ahead.
     */
    private static final long REQUEST_INTERVAL = 3000;


    /**
     * Short-circuit evaluation queries the sources in order and stops at the first one that
     * reports a cached ad, so later sources are not asked.
     */
    public static boolean isAnyReady(@NonNull Context context) {
        return isFirstReady(context) || isSecondReady(context) || isCustomReady(context) || PlatformSelector.getInstance().hasAvailableCache(context);
    }

    /**
     * Example: a show reported at 10,000 ms and a check at 14,000 ms gives a delta of 4,000, which
     * is below 5,000, so the result is false. A check at 15,000 ms gives exactly 5,000, so the
     * result is true.
     */
    public static boolean isIntervalExpired() {
        long deltaTime = System.currentTimeMillis() - lastShowTime;
        return deltaTime >= INTERVAL;
    }

    /**
     * Acts only while the inherited flag SproutfulHippopathology is true; otherwise it returns
     * without stamping the time. The timestamp is set before loading starts, so even a load that
     * fails blocks further fallback requests for the next 3000 ms.
     */
    public static void requestFallbackAd(@NonNull final Context context, final String placementId) {
        if (SproutfulHippopathology) {
            long deltaTime = System.currentTimeMillis() - lastFallbackRequestTime;
            if (deltaTime <= REQUEST_INTERVAL) {
                return;
            }
            lastFallbackRequestTime = System.currentTimeMillis();
            // The listener is registered before loadAd is called, so a result delivered during the
            // load still reaches the dispatch methods.
            NorneNix.ManagerFour.getInstance().addListener(fallbackRequestListener);
            NorneNix.ManagerFour.getInstance().loadAd(context);
        }
    }

    /**
     * Forwards ManagerFour load outcomes into the shared dispatch methods, mirroring
     * primaryRequestListener for ManagerTwo. Because of this, callers waiting in pendingCallbacks
     * cannot tell which loader produced the result.
     */
    private static NeugkroschenEphebea.VestibularUnimpressibleness_2 fallbackRequestListener = new NeugkroschenEphebea.VestibularUnimpressibleness_2() {
        @Override
        public void SproutfulHippopathology(@androidx.annotation.NonNull Context context, String level, String exceptionType, int errorCode, String unitId, String ext) {
            dispatchFailed(context, level, exceptionType, errorCode, unitId, ext);
        }

        @Override
        public void VestibularUnimpressibleness(@androidx.annotation.NonNull Context context, com.telsavio.telsavio.ad.bean.BaseAdBean aggregateAdInfo, String unitId, int loadAdIndex) {
            dispatchLoaded(context, aggregateAdInfo, unitId, loadAdIndex);
        }
    };

    /**
     * Unlike requestFallbackAd there is no flag gate here: only the 3000 ms throttle on
     * lastRequestTime decides whether ManagerTwo is asked to load.
     */
    public static void requestAd(@NonNull final Context context, final String placementId) {
        long deltaTime = System.currentTimeMillis() - lastRequestTime;
        if (deltaTime <= REQUEST_INTERVAL) {
            return;
        }
        lastRequestTime = System.currentTimeMillis();
        NorneNix.ManagerTwo.getInstance().addListener(primaryRequestListener);
        NorneNix.ManagerTwo.getInstance().loadAd(context);
    }

    /**
     * No-op callbacks for the PlatformSelector prefetch. Results from that source are dropped here
     * and never reach pendingCallbacks.
     */
    private static NeugkroschenEphebea.VestibularUnimpressibleness_2 emptyListener = new NeugkroschenEphebea.VestibularUnimpressibleness_2() {
        @Override
        public void SproutfulHippopathology(@androidx.annotation.NonNull Context context, String level, String exceptionType, int errorCode, String unitId, String ext) {

        }

        @Override
        public void VestibularUnimpressibleness(@androidx.annotation.NonNull Context context, com.telsavio.telsavio.ad.bean.BaseAdBean aggregateAdInfo, String unitId, int loadAdIndex) {

        }
    };

    /**
     * The prefetch only goes ahead when AdInitializer.isAdsEnabled() is true;
     * otherwise the third-party source is neither loaded nor given a listener.
     */
    public static void prefetch(@NonNull final Context context) {
        if (!AdInitializer.isAdsEnabled()) {
            return;
        }
        PlatformSelector.getInstance().loadAd(context);
        PlatformSelector.getInstance().addListener(emptyListener);
    }

    /**
     * Routes ManagerTwo load success and failure into dispatchLoaded and dispatchFailed.
     */
    private static NeugkroschenEphebea.VestibularUnimpressibleness_2 primaryRequestListener = new NeugkroschenEphebea.VestibularUnimpressibleness_2() {
        @Override
        public void SproutfulHippopathology(@androidx.annotation.NonNull Context context, String level, String exceptionType, int errorCode, String unitId, String ext) {
            dispatchFailed(context, level, exceptionType, errorCode, unitId, ext);
        }

        @Override
        public void VestibularUnimpressibleness(@androidx.annotation.NonNull Context context, com.telsavio.telsavio.ad.bean.BaseAdBean aggregateAdInfo, String unitId, int loadAdIndex) {
            dispatchLoaded(context, aggregateAdInfo, unitId, loadAdIndex);
        }
    };

    /**
     * Callbacks waiting for the next load result from either request listener. Each one is invoked
     * at most once and then removed; a null or empty list makes both dispatch methods return at
     * once.
     */
    private static List<NeugkroschenEphebea.VestibularUnimpressibleness_2> pendingCallbacks;

    public static boolean isFirstReady(@NonNull Context context) {
        return NorneNix.ManagerTwo.getInstance().hasAvailableCache(context);
    }

    public static boolean isSecondReady(@NonNull Context context) {
        return NorneNix.ManagerFour.getInstance().hasAvailableCache(context);
    }

    /**
     * Readiness of the custom source is delegated entirely to the ZenviLio chain; the result is
     * used as it is returned.
     */
    public static boolean isCustomReady(@NonNull final Context context) {
        return ZenviLio.AchlorhydriaBurgeon_2.NonradicnessAnality().NewsmongerHydrophyton(context);
    }

    /**
     * If PebbleQuodlibetarian(placement) is true, only the prefetch runs. Otherwise exactly one of
     * requestAd or requestFallbackAd is chosen by VestibularUnimpressibleness(), and the prefetch
     * runs after it. Each of those steps has its own throttle or gate, so a single call can end up
     * starting no load at all.
     */
    public static void loadInterstitial(@NonNull final Context context, final String placement){
        if(VestibularUnimpressibleness_2.PebbleQuodlibetarian(placement)){
            prefetch(context);
            return;
        }
        if(VestibularUnimpressibleness_2.VestibularUnimpressibleness()){
            requestAd(context,placement);
        }else{
            requestFallbackAd(context,placement);
        }
        prefetch(context);
    }

    /**
     * Logs the attempt through DorsaRix, then applies only the interval gate, with no
     * MarmatiteUntwining check. The source order is: third party when PebbleQuodlibetarian holds,
     * else ManagerTwo, ManagerFour, custom, and finally the third party as the last resort.
     */
    public static void show(@NonNull Activity activity, String placement, NeugkroschenEphebea.NonradicnessAnality_2 mListener) {
        DorsaRix.VestibularUnimpressibleness_2.SproutfulHippopathology(activity.getApplicationContext(),
                placement,"interstitial");
        // Reports code 10001 and returns, so nothing is shown and no reload is started.
        if (!isIntervalExpired()) {
            DorsaRix.VestibularUnimpressibleness_2.NonradicnessAnality(activity.getApplicationContext(),
                    "interstitial",placement,"The interval has not expired",10001);
            return;
        }
        // Reports code 10002 but does not return: the show still goes ahead through the
        // third-party source.
        if (VestibularUnimpressibleness_2.PebbleQuodlibetarian(placement)) {
            DorsaRix.VestibularUnimpressibleness_2.NonradicnessAnality(activity.getApplicationContext(),
                    "interstitial",placement,"Click over limit",10002);
            showViaThirdParty(activity, placement, mListener);
        } else if (isFirstReady(activity)) {
            showViaFirstProvider(activity, placement, mListener);
        } else if (isSecondReady(activity)) {
            showViaSecondProvider(activity, placement, mListener);
        } else if (isCustomReady(activity)) {
            showViaCustomProvider(activity, placement, mListener);
            // The reload starts right after the show is requested, not after it finishes, and
            // receives the Activity itself as the context. Only the custom and last-resort
            // branches refill this way.
            loadInterstitial(activity,placement);
        } else {
            showViaThirdParty(activity, placement, mListener);
            loadInterstitial(activity,placement);
        }
    }
    /**
     * 检查展示次数上限与展示间隔后，按可用的广告源依次尝试展示。
     */
    public static void showInterstitial(@NonNull Activity activity, String placement, NeugkroschenEphebea.NonradicnessAnality_2 mListener) {
        DorsaRix.VestibularUnimpressibleness_2.SproutfulHippopathology(activity.getApplicationContext(),
                placement,"interstitial");
        // This show-count gate, reported as 10003, runs before the interval gate, so when both
        // fail only 10003 is reported.
        if (!VestibularUnimpressibleness_2.MarmatiteUntwining()) {
            DorsaRix.VestibularUnimpressibleness_2.NonradicnessAnality(activity.getApplicationContext(),
                    "interstitial",placement,"Show over limit",10003);
            return;
        }
        if (!isIntervalExpired()) {
            DorsaRix.VestibularUnimpressibleness_2.NonradicnessAnality(activity.getApplicationContext(),
                    "interstitial",placement,"The interval has not expired",10001);
            return;
        }
        if (VestibularUnimpressibleness_2.PebbleQuodlibetarian(placement)) {
            DorsaRix.VestibularUnimpressibleness_2.NonradicnessAnality(activity.getApplicationContext(),
                    "interstitial",placement,"Click over limit",10002);
            showViaThirdParty(activity, placement, mListener);
        } else if (isFirstReady(activity)) {
            showViaFirstProvider(activity, placement, mListener);
        } else if (isSecondReady(activity)) {
            showViaSecondProvider(activity, placement, mListener);
        } else if (isCustomReady(activity)) {
            // There is no final else here, unlike show: when no source is ready, nothing is shown
            // and no reload is started.
            showViaCustomProvider(activity, placement, mListener);
            // This path passes the application context to loadInterstitial, while show passes the
            // Activity.
            loadInterstitial(activity.getApplicationContext(),placement);
        }
    }

    /**
     * Wraps mListener around the ManagerTwo show. The show callback records the time and runs the
     * bookkeeping before notifying the caller. The close-side callback disables HotSplashManager
     * before notifying. The third callback passes the original mPlacementId, not the callback's
     * mPlacement, to MashinessHaemocytometer. Every forward is null-guarded, so mListener may be
     * null.
     */
    private static void showViaFirstProvider(@NonNull Activity activity, final String mPlacementId, final NeugkroschenEphebea.NonradicnessAnality_2 mListener) {
        NorneNix.ManagerTwo.getInstance().loadAdWithListener(activity, mPlacementId, new NeugkroschenEphebea.NonradicnessAnality_2() {
            @Override
            public void NewsmongerHydrophyton(String mPlacement, String level, String format) {
                // The time is stamped first, so the 5000 ms interval counts from the moment the
                // show is reported, even if a later step throws.
                lastShowTime = System.currentTimeMillis();
                VestibularUnimpressibleness_2.SubtreesCarpocarpal(mListener, mPlacement, level, format, mPlacementId);
                VestibularUnimpressibleness_2.GersumOvereasily(activity);
                VestibularUnimpressibleness_2.ArchiepiscopateStearins();
                JalvaVia.HotSplashManager.setEnabled(true);
                JalvaVia.HotSplashManager.prepareSplash(mListener, mPlacement, level, format, mPlacementId);
                if (mListener != null) {
                    mListener.NewsmongerHydrophyton(mPlacement, level, format);
                }
            }

            @Override
            public void NonradicnessAnality(String mPlacement, String level, String format) {
                VestibularUnimpressibleness_2.AchlorhydriaBurgeon();
                VestibularUnimpressibleness_2.SproutfulHippopathology(activity);
                JalvaVia.HotSplashManager.setEnabled(false);
                if (mListener != null) {
                    mListener.NonradicnessAnality(mPlacement, level, format);
                }
            }

            @Override
            public void VestibularUnimpressibleness(String mPlacement, String level, String format) {
                VestibularUnimpressibleness_2.MashinessHaemocytometer(mPlacementId);
                if (mListener != null) {
                    mListener.VestibularUnimpressibleness(mPlacement, level, format);
                }
            }
        });
    }

    /**
     * The same wiring as showViaFirstProvider, applied to ManagerFour. These show paths must stay
     * in step, because show and showInterstitial treat them interchangeably.
     */
    private static void showViaSecondProvider(@NonNull Activity activity, final String mPlacementId, final NeugkroschenEphebea.NonradicnessAnality_2 mListener) {
        NorneNix.ManagerFour.getInstance().loadAdWithListener(activity, mPlacementId, new NeugkroschenEphebea.NonradicnessAnality_2() {
            @Override
            public void NewsmongerHydrophyton(String mPlacement, String level, String format) {
                lastShowTime = System.currentTimeMillis();
                VestibularUnimpressibleness_2.SubtreesCarpocarpal(mListener, mPlacement, level, format, mPlacementId);
                VestibularUnimpressibleness_2.GersumOvereasily(activity);
                VestibularUnimpressibleness_2.ArchiepiscopateStearins();
                JalvaVia.HotSplashManager.setEnabled(true);
                JalvaVia.HotSplashManager.prepareSplash(mListener, mPlacement, level, format, mPlacementId);
                if (mListener != null) {
                    mListener.NewsmongerHydrophyton(mPlacement, level, format);
                }
            }

            @Override
            public void NonradicnessAnality(String mPlacement, String level, String format) {
                VestibularUnimpressibleness_2.AchlorhydriaBurgeon();
                VestibularUnimpressibleness_2.SproutfulHippopathology(activity);
                JalvaVia.HotSplashManager.setEnabled(false);
                if (mListener != null) {
                    mListener.NonradicnessAnality(mPlacement, level, format);
                }
            }

            @Override
            public void VestibularUnimpressibleness(String mPlacement, String level, String format) {
                VestibularUnimpressibleness_2.MashinessHaemocytometer(mPlacementId);
                if (mListener != null) {
                    mListener.VestibularUnimpressibleness(mPlacement, level, format);
                }
            }
        });
    }

    /**
     * The same wiring again, applied to the custom source through the ZenviLio chain.
     */
    private static void showViaCustomProvider(@NonNull Activity activity, final String mPlacementId, final NeugkroschenEphebea.NonradicnessAnality_2 mListener) {
        final long startTime = System.currentTimeMillis();
        ZenviLio.AchlorhydriaBurgeon_2.NonradicnessAnality().PebbleQuodlibetarian(activity, mPlacementId, new NeugkroschenEphebea.NonradicnessAnality_2() {
            @Override
            public void NewsmongerHydrophyton(String mPlacement, String level, String format) {
                new StringBuilder().append("interstitial do onShow expired ads;;showDurationTime ==").append(System.currentTimeMillis() - startTime);
                lastShowTime = System.currentTimeMillis();
                VestibularUnimpressibleness_2.SubtreesCarpocarpal(mListener, mPlacement, level, format, mPlacementId);
                VestibularUnimpressibleness_2.GersumOvereasily(activity);
                VestibularUnimpressibleness_2.ArchiepiscopateStearins();
                JalvaVia.HotSplashManager.setEnabled(true);
                JalvaVia.HotSplashManager.prepareSplash(mListener, mPlacement, level, format, mPlacementId);
                if (mListener != null) {
                    mListener.NewsmongerHydrophyton(mPlacement, level, format);
                }
            }

            @Override
            public void NonradicnessAnality(String mPlacement, String level, String format) {
                VestibularUnimpressibleness_2.AchlorhydriaBurgeon();
                VestibularUnimpressibleness_2.SproutfulHippopathology(activity);
                JalvaVia.HotSplashManager.setEnabled(false);
                if (mListener != null) {
                    mListener.NonradicnessAnality(mPlacement, level, format);
                }
            }

            @Override
            public void VestibularUnimpressibleness(String mPlacement, String level, String format) {
                VestibularUnimpressibleness_2.MashinessHaemocytometer(mPlacementId);
                if (mListener != null) {
                    mListener.VestibularUnimpressibleness(mPlacement, level, format);
                }
            }
        });
    }

    /**
     * Returns silently when ads are disabled, so the caller's listener receives no callback at
     * all. Its show callback skips ArchiepiscopateStearins, and its third callback skips
     * MashinessHaemocytometer, unlike the other three paths.
     */
    private static void showViaThirdParty(@NonNull Activity activity, final String mPlacementId, final NeugkroschenEphebea.NonradicnessAnality_2 mListener) {
        if (!AdInitializer.isAdsEnabled()) {
            return;
        }

        PlatformSelector.getInstance().loadAdWithListener(activity, mPlacementId, new NeugkroschenEphebea.NonradicnessAnality_2() {
            @Override
            public void NewsmongerHydrophyton(String mPlacement, String level, String format) {
                lastShowTime = System.currentTimeMillis();
                VestibularUnimpressibleness_2.SubtreesCarpocarpal(mListener, mPlacement, level, format, mPlacementId);
                VestibularUnimpressibleness_2.GersumOvereasily(activity);
                JalvaVia.HotSplashManager.setEnabled(true);
                JalvaVia.HotSplashManager.prepareSplash(mListener, mPlacement, level, format, mPlacementId);
                if (mListener != null) {
                    mListener.NewsmongerHydrophyton(mPlacement, level, format);
                }
            }

            @Override
            public void NonradicnessAnality(String mPlacement, String level, String format) {
                VestibularUnimpressibleness_2.AchlorhydriaBurgeon();
                VestibularUnimpressibleness_2.SproutfulHippopathology(activity);
                JalvaVia.HotSplashManager.setEnabled(false);
                if (mListener != null) {
                    mListener.NonradicnessAnality(mPlacement, level, format);
                }
            }

            @Override
            public void VestibularUnimpressibleness(String mPlacement, String level, String format) {
                if (mListener != null) {
                    mListener.VestibularUnimpressibleness(mPlacement, level, format);
                }
            }
        });
    }

    /**
     * Drains pendingCallbacks in list order. For example, with two pending callbacks, both receive
     * the same result and the list ends empty. Removing through the iterator avoids the
     * ConcurrentModificationException that removing from the list during iteration would raise.
     */
    static void dispatchLoaded(Context context, com.telsavio.telsavio.ad.bean.BaseAdBean aggregateAdInfo, String unitId, int loadAdIndex) {
        if (pendingCallbacks == null || pendingCallbacks.isEmpty()) {
            return;
        }
        Iterator<NeugkroschenEphebea.VestibularUnimpressibleness_2> iterator = pendingCallbacks.iterator();
        while (iterator.hasNext()) {
            NeugkroschenEphebea.VestibularUnimpressibleness_2 callback = iterator.next();
            callback.VestibularUnimpressibleness(context, aggregateAdInfo, unitId, loadAdIndex);
            // Removal happens after the call, so if a callback throws, that callback and the ones
            // after it stay in the list for the next dispatch.
            iterator.remove();
        }
    }

    /**
     * The same drain-once behaviour as dispatchLoaded, but for failures. Level, exceptionType and
     * errorCode are forwarded as received, while the last two arguments are fixed literals.
     */
    static void dispatchFailed(Context context, String level, String exceptionType, int errorCode, String unitId, String ext) {
        if (pendingCallbacks == null || pendingCallbacks.isEmpty()) {
            return;
        }
        Iterator<NeugkroschenEphebea.VestibularUnimpressibleness_2> iterator = pendingCallbacks.iterator();
        while (iterator.hasNext()) {
            NeugkroschenEphebea.VestibularUnimpressibleness_2 callback = iterator.next();
            callback.SproutfulHippopathology(context, level, exceptionType, errorCode, "", "");
            iterator.remove();
        }
    }
}
