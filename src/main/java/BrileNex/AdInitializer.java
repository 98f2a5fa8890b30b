package BrileNex;

import OtophoneIdolizer.MashinessHaemocytometer_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * AdInitializer utility class for Google AdMob SDK initialization. Provides configuration methods
 * for consent, ad indices, flags, and initialization of ad SDKs.
 */
public class AdInitializer {
    /**
     * Whether ad initialization is enabled.
     */
    private static boolean adsEnabled = true;

    /**
     * Whether the one-time ad SDK initialization has already run.
     */
    private static volatile boolean initialized;

    /**
     * Debug mode flag.
     */
    public static boolean debugMode;

    /**
     * AdMob publisher ID.
     */
    public static String publisherId = "";

    /**
     * Generic index parameter, set together with {@link #adScaleType}.
     */
    public static int adIndex = 0;

    /**
     * Image display scale mode.
     * Default is {@link android.widget.ImageView.ScaleType#FIT_CENTER}.
     */
    public static android.widget.ImageView.ScaleType adScaleType = android.widget.ImageView.ScaleType.FIT_CENTER;

    /**
     * Sets whether ads are enabled.
     *
     * @param enabled true to enable ads; false to disable completely
     */
    public static void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }


    /**
     * Sets the AdMob publisher ID.
     * @param pub AdMob publisher ID (e.g. "pub-xxxxxxxxxxxxxxxxx")
     */
    public static void setPublisherId(String pub) {
        // Null and "" are both rejected, and unlike the other setters this one throws rather than
        // ignoring the value.
        if (TextUtils.isEmpty(pub)) {
            throw new IllegalStateException("Warn!!!! Illegal admob pub id, can't empty!!!!!");
        }
        AdInitializer.publisherId = OtophoneIdolizer.SproutfulHippopathology_2.VestibularUnimpressibleness(pub);
    }

    /**
     * Drives the Google UMP consent flow, then updates local consent state via
     * {@link KippinIncatenate.SproutfulHippopathology_2#VestibularUnimpressibleness(android.content.Context, boolean)}.
     * If consent allows ads, initializes Google AdMob.
     * Finally, notifies {@code callback}.
     *
     * @param activity Activity used for the consent flow and SDK initialization
     * @param tag      Value passed on to the consent manager
     * @param callback Callback to let the caller execute additional logic
     */

    public static void requestConsent(final Activity activity, String tag, final ZenviLio.MarmatiteUntwining_2.SproutfulHippopathology_2 callback) {
        final ZenviLio.MarmatiteUntwining_2 consentManager = ZenviLio.MarmatiteUntwining_2.SproutfulHippopathology.VestibularUnimpressibleness(activity);
        consentManager.MarmatiteUntwining(activity, new ZenviLio.MarmatiteUntwining_2.SproutfulHippopathology_2() {
            @Override
            public void VestibularUnimpressibleness(ButyrometricCongestedness.NewsmongerHydrophyton_2 error) {
                if (error != null) {
                    // The built message is never used or logged, so an error only reaches the
                    // caller through the callback.
                    new StringBuilder().append("ump errorCode = ").append(error.VestibularUnimpressibleness()).append("msg = ").append(error.SproutfulHippopathology());
                }
                // Consent is read once and reused for both state updates so they agree, while line
                // 169 reads it again.
                boolean consentGiven = consentManager.GersumOvereasily();
                KippinIncatenate.SproutfulHippopathology_2.VestibularUnimpressibleness(activity.getApplicationContext(), consentGiven);
                KippinIncatenate.VestibularUnimpressibleness_2.VestibularUnimpressibleness(consentGiven);
                if (consentManager.GersumOvereasily()) {
                    // Reached from the callback, so it may run a second time after line 183;
                    // MobileAds.initialize is called each time, while initSdks runs its body once.
                    AdInitializer.initMobileAds(activity.getApplicationContext());
                }
                // Refresh the options menu when the consent manager asks for it
                if (consentManager.ArchiepiscopateStearins()) {
                    activity.invalidateOptionsMenu();
                }

                // The callback is optional, and it still receives the error, possibly null, after
                // consent state is applied.
                if (null != callback) {
                    callback.VestibularUnimpressibleness(error);
                }
            }
        }, tag);
        // This runs right after the consent request starts, so ads can start from consent already
        // stored, before the callback fires; initSdks guards against the second call.
        if (consentManager.GersumOvereasily()) {
            AdInitializer.initMobileAds(activity.getApplicationContext());
        }
    }

    /**
     * Initializes Google Mobile Ads SDK with an empty completion listener, then the other ad SDKs.
     * @param context Application context
     */
    private static void initMobileAds(final Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus status) {

            }
        });
        AdInitializer.initSdks(context);
    }

    /**
     * Internal one-time ad SDK initialization, including AppsFlyer Ad Revenue integration.
     */
    private static void initSdks(@NonNull Context context) {
        // The flag is set before the work, so a second call returns at once even if the first one
        // throws part way through.
        if (initialized) {
            return;
        }
        // The check and set are not atomic, so two threads arriving together can both pass; only
        // visibility is guarded by volatile.
        initialized = true;
        OtophoneIdolizer.AchlorhydriaBurgeon_2.GersumOvereasily(context, null);
        MashinessHaemocytometer_2.SproutfulHippopathology(context);
        GarneRen.AdConfigManager.getInstance().fetchCloudConfig(context);
        // The cast needs the application context to be an Application, which holds for a normal
        // app process.
        AppsFlyerAdRevenue.initialize(new AppsFlyerAdRevenue.Builder((Application) context.getApplicationContext()).build());
    }

    /**
     * Initializes Google Mobile Ads SDK, with the given listener if there is one.
     */
    public static void initAds(final Context context, OnInitializationCompleteListener listener) {
        // A null listener picks the overload without a listener, so callers need not supply an
        // empty one.
        if (listener == null) {
            MobileAds.initialize(context);
        }else{
            MobileAds.initialize(context, listener);
        }
    }


    /**
     * Returns whether ad functionality is enabled externally.
     *
     * @return true if enabled; false otherwise
     */
    public static boolean isAdsEnabled() {
        return adsEnabled;
    }


    /**
     * Generic boolean flag used by the caller for app logic.
     *
     * @param enabled true/false
     */
    public static void setBoolFlagA(boolean enabled) {
        // This writes a shared static field directly, so the value is seen by every later reader
        // in the process.
        DorsaRix.FirebaseLogger.enabled = enabled;
    }

    /**
     * Generic boolean flag used by the caller for app logic.
     *
     * @param enabled true/false
     */
    public static void setBoolFlagB(boolean enabled) {
        DorsaRix.AppsFlyerReporter.enabled = enabled;
    }

    /**
     * Skipped entirely when ads are disabled, so neither Mobile Ads nor the other SDKs start.
     */
    private static void initIfEnabled(@NonNull Context context) {
        if (!AdInitializer.isAdsEnabled()) {
            return;
        }
        MobileAds.initialize(context);
        AdInitializer.initSdks(context);
    }

     /**
     * Returns the configured AdMob publisher ID.
     * @return publisher id string
     */
    public static String getPublisherId() {
        return publisherId;
    }

    /**
     * Enables or disables debug mode.
     * @param debug true to enable debug behavior
     */
    public static void setDebugMode(boolean debug) {
        AdInitializer.debugMode = debug;
    }

    /**
     * One-stop initialization: configures Google App Id + ad unit ids
     * and then performs SDK initialization as appropriate.
     *
     * @param context               Context used for SDK initialization (prefer Application context)
     * @param googleAppId           Google appId (e.g. "ca-app-pub-xxxxxxxxxxxxxxxx~yyyyyyyyyy")
     * @param admobPubId            AdMob pub id (e.g. "pub-xxxxxxxxxxxxxxxxx")
     * @param remoteConfigVersion   Remote config version number
     * @param isDebugMode           Whether debug mode is on
     * @param bannerUnitId          Banner ad unit id (optional; no change if empty)
     * @param interstitialUnitId    Interstitial ad unit id (optional; no change if empty)
     * @param adIndex               Generic ad placement index (optional; 0 means no change)
     */
    public static void init(@NonNull Context context,
                            String googleAppId,
                            String admobPubId,
                            int remoteConfigVersion,
                            boolean isDebugMode,
                            String bannerUnitId,
                            String interstitialUnitId,
                            int adIndex) {

        // Always passes initialize as true, so Mobile Ads is initialized twice when ads are
        // enabled.
        initWithConfig(context,
                googleAppId,
                admobPubId,
                remoteConfigVersion,
                isDebugMode,
                bannerUnitId,
                interstitialUnitId,
                adIndex, true);
    }

    /**
     * One-stop initialization: configures Google App Id + ad unit ids
     * and then performs SDK initialization as appropriate.
     *
     * @param context               Context used for SDK initialization (prefer Application context)
     * @param googleAppId           Google appId (e.g. "ca-app-pub-xxxxxxxxxxxxxxxx~yyyyyyyyyy")
     * @param admobPubId            AdMob pub id (e.g. "pub-xxxxxxxxxxxxxxxxx")
     * @param remoteConfigVersion   Remote config version number
     * @param isDebugMode           Whether debug mode is on
     * @param bannerUnitId          Banner ad unit id (optional; no change if empty)
     * @param interstitialUnitId    Interstitial ad unit id (optional; no change if empty)
     * @param adIndex               Generic ad placement index (optional; 0 means no change)
     * @param initialize            Initialize Google Mobile Ads
     */
    public static void initWithConfig(@NonNull Context context,
                                      String googleAppId,
                                      String admobPubId,
                                      int remoteConfigVersion,
                                      boolean isDebugMode,
                                      String bannerUnitId,
                                      String interstitialUnitId,
                                      int adIndex, boolean initialize) {

        // This runs before the config fields are set and regardless of whether ads are enabled.
        OsmiousConquerable.MarmatiteUntwining_2.MarmatiteUntwining(context);
        ConfigurableBint.NonradicnessAnality_2.VestibularUnimpressibleness = googleAppId;
        ConfigurableBint.NonradicnessAnality_2.SproutfulHippopathology = admobPubId;
        ConfigurableBint.NonradicnessAnality_2.NonradicnessAnality = remoteConfigVersion;
        ConfigurableBint.NonradicnessAnality_2.NewsmongerHydrophyton = isDebugMode;

        // Apply unit ids and index if provided
        if (!TextUtils.isEmpty(bannerUnitId)) {
            ConfigurableBint.VestibularUnimpressibleness_2.NewsmongerHydrophyton = bannerUnitId;
        }
        if (!TextUtils.isEmpty(interstitialUnitId)) {
            ConfigurableBint.VestibularUnimpressibleness_2.NonradicnessAnality = interstitialUnitId;
        }
        // Zero means no change, so an index of 0 can never be set through this path.
        if (adIndex != 0) {
            ConfigurableBint.VestibularUnimpressibleness_2.PebbleQuodlibetarian = adIndex;
        }

        // This starts Mobile Ads and the one-time SDKs whenever ads are enabled, even if
        // initialize is false.
        AdInitializer.initIfEnabled(context);


        // With initialize true, MobileAds.initialize is called a second time right after line 351.
        if (AdInitializer.isAdsEnabled() && initialize) {
            AdInitializer.initAds(context, null);
        }
    }

    /**
     * Sets the generic ad index and ScaleType.
     */
    public static void setAdIndexAndScaleType(int adIndex, android.widget.ImageView.ScaleType adScaleType) {
        // These fields are not read in this class; they are public statics for other code to use.
        AdInitializer.adIndex = adIndex;
        AdInitializer.adScaleType = adScaleType;
    }
}
