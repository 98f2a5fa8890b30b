/*
 * Base for AdMob native-ad loaders. A request goes from the public entry method to a per-instance
 * helper, which skips it when the key is already loading or loaded, and otherwise builds an
 * AdLoader, records a fresh load state in the shared registry and starts the request. A loaded ad
 * is wrapped into an ad bean and handed to the caller's callback, after which the state records
 * the ad and its request id. SDK events for the ad are forwarded to the show callback registered
 * under the key and to every listener registered for it. The two shown subclasses supply the
 * source label and the ad unit key.
 */
package CalnoVio;

import BrileNex.AdInitializer;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.UUID;

/**
 * @description: admob 基类
 */
public abstract class NonradicnessAnality_2 extends MarshbuckLocomotive.VestibularUnimpressibleness_2 {

    /**
     * Request helper whose context, position and callback fields are overwritten on each call and
     * read by the success listener when an ad arrives.
     */
    protected class SproutfulHippopathology_2 {

        private Context context;
        private String adPosition;
        private NeugkroschenEphebea.VestibularUnimpressibleness_2 callback;

        private SproutfulHippopathology_2() {
        }

        /**
         * Starts one native-ad request for the key unless one is already loading or loaded;
         * anything thrown here is caught and only printed, so the callback gets nothing in that
         * case.
         */
        protected void NewsmongerHydrophyton(@NonNull Context context, final String key, String adPosition, @NonNull NeugkroschenEphebea.VestibularUnimpressibleness_2 callback, int adChoicesPlacement) {
            try {
                this.context = context;
                this.adPosition = adPosition;
                // A fresh random id per call; it becomes the bean's posId and the state's key,
                // which later lets the bean remove only its own state.
                final String requestId = UUID.randomUUID().toString();

                // An empty key stops here with no callback, after context and position were
                // already replaced.
                if (TextUtils.isEmpty(key)) {
                    return;
                }

                // Set before the loading check, like context and position above, so a second call
                // while a load is in flight makes that load's success go to the second caller's
                // context, position and callback.
                this.callback = callback;
                // Duplicate guard: a call for a key whose loader is still loading returns without
                // a new request or any callback.
                if (NewsmongerHydrophyton_2.IxviNor(key)) {
                    //正在加载中
                    StringBuilder builder = new StringBuilder();
                    builder.append("admob is loading==");
                    builder.append(NonradicnessAnality_2.this.AchlorhydriaBurgeon());
                    builder.append(" ;;");
                    builder.append(key);
                    return;
                }
                // Likewise a key that already holds a loaded ad is not reloaded, and the caller
                // receives nothing from this call.
                if (NewsmongerHydrophyton_2.MarmatiteUntwining(key)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("admob is loaded==");
                    builder.append(NonradicnessAnality_2.this.AchlorhydriaBurgeon());
                    builder.append(" ;;");
                    builder.append(key);
                    return;
                }
                AdLoader.Builder builder = new AdLoader.Builder(context, key);
                // Video starts unmuted only when SproutfulHippopathology() returns one of the
                // three listed values; any other value mutes it.
                boolean videoMute = !(NonradicnessAnality_2.this.SproutfulHippopathology() == 100011 || NonradicnessAnality_2.this.SproutfulHippopathology() == 200011 || NonradicnessAnality_2.this.SproutfulHippopathology() == 700001);
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(videoMute).build();
                // The AdChoices placement comes from the caller's argument, and multiple images
                // are requested.
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setAdChoicesPlacement(adChoicesPlacement)
                        .setRequestMultipleImages(true).build();
                builder.withNativeAdOptions(adOptions);

                // Registers a new state for the key, replacing any old one; the loader and request
                // are attached to it below.
                final VestibularUnimpressibleness_2 model = NewsmongerHydrophyton_2.PebbleQuodlibetarian(key);

                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd ad) {
                        // The bean is built and delivered first; only afterwards does the state
                        // record this request id and the ad, so during the callback the registry
                        // still reports the key as not loaded.
                        StoreyAmpongue(SproutfulHippopathology_2.this.context, SproutfulHippopathology_2.this.adPosition, ad, requestId, SproutfulHippopathology_2.this.callback);
                        model.PebbleQuodlibetarian(requestId);
                        model.IxviNor(ad);
                        StringBuilder builder1 = new StringBuilder();
                        builder1.append("admob load successful==");
                        builder1.append(";;");
                        builder1.append(NonradicnessAnality_2.this.AchlorhydriaBurgeon());
                        builder1.append(" ;;");
                        builder1.append(NonradicnessAnality_2.this.NewsmongerHydrophyton());

                    }
                });
                // Events below are forwarded by ad unit key rather than by request: callbacks and
                // listeners are looked up under NewsmongerHydrophyton(), so every listener of the
                // unit sees them.
                builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("admob onAdClosed==");
                        stringBuilder.append(NonradicnessAnality_2.this.AchlorhydriaBurgeon());
                        stringBuilder.append(" ;;");
                        stringBuilder.append(key);
                        // The close is reported with the posId of the ad last handed to display, a
                        // static on the bean class, not with this request's id.
                        NeugkroschenEphebea.NonradicnessAnality_2 adCallback = NewsmongerHydrophyton_2.NewsmongerHydrophyton(NonradicnessAnality_2.this.NewsmongerHydrophyton());
                        if (adCallback != null) {
                            adCallback.NonradicnessAnality(CalnoVio.SproutfulHippopathology_2.RarifyUnthanked, NonradicnessAnality_2.this.AchlorhydriaBurgeon(), NonradicnessAnality_2.this.NewsmongerHydrophyton());
                        }
                        for (AdListener listener : NewsmongerHydrophyton_2.NonradicnessAnality(NonradicnessAnality_2.this.NewsmongerHydrophyton()).values()) {
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("admob load error==");
                        stringBuilder.append(loadAdError.getMessage());
                        stringBuilder.append(";;");
                        stringBuilder.append(NonradicnessAnality_2.this.AchlorhydriaBurgeon());
                        stringBuilder.append(" ;;");
                        stringBuilder.append(key);
                        // Inside this anonymous class, callback and context resolve to the method
                        // parameters, so a failure goes to this call's own callback even if a
                        // later call replaced the helper's fields.
                        NeugkroschenEphebea.VestibularUnimpressibleness_2 callback1 = callback;
                        if (callback1 != null) {
                            callback1.SproutfulHippopathology(context, NonradicnessAnality_2.this.AchlorhydriaBurgeon(), NonradicnessAnality_2.this.NewsmongerHydrophyton(), loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                        }
                        String responseID = null;
                        if (loadAdError.getResponseInfo() != null) {
                            responseID = loadAdError.getResponseInfo().getResponseId();
                        }
                        for (AdListener listener : NewsmongerHydrophyton_2.NonradicnessAnality(NonradicnessAnality_2.this.NewsmongerHydrophyton()).values()) {
                            listener.onAdFailedToLoad(loadAdError);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("admob onAdClicked==");
                        stringBuilder.append(NonradicnessAnality_2.this.AchlorhydriaBurgeon());
                        stringBuilder.append(" ;;");
                        stringBuilder.append(key);
                        final boolean isOnScreen = !TextUtils.isEmpty(adPosition);
                        NeugkroschenEphebea.NonradicnessAnality_2 callback1 = NewsmongerHydrophyton_2.NewsmongerHydrophyton(NonradicnessAnality_2.this.NewsmongerHydrophyton());
                        if (callback1 != null) {
                            // The click is reported with the static posId of the displayed ad,
                            // like the close above.
                            callback1.SproutfulHippopathology(CalnoVio.SproutfulHippopathology_2.RarifyUnthanked, NonradicnessAnality_2.this.AchlorhydriaBurgeon(), NonradicnessAnality_2.this.NewsmongerHydrophyton(), 0);
                        }
                        for (AdListener listener : NewsmongerHydrophyton_2.NonradicnessAnality(NonradicnessAnality_2.this.NewsmongerHydrophyton()).values()) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("admob onAdImpression==");
                        stringBuilder.append(NonradicnessAnality_2.this.AchlorhydriaBurgeon());
                        stringBuilder.append(" ;;");
                        stringBuilder.append(key);
                        final boolean isOnScreen = !TextUtils.isEmpty(adPosition);
                        for (AdListener listener : NewsmongerHydrophyton_2.NonradicnessAnality(NonradicnessAnality_2.this.NewsmongerHydrophyton()).values()) {
                            listener.onAdImpression();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("admob onAdOpened==");
                        stringBuilder.append(NonradicnessAnality_2.this.AchlorhydriaBurgeon());
                        stringBuilder.append(" ;;");
                        stringBuilder.append(key);

                        for (AdListener listener : NewsmongerHydrophyton_2.NonradicnessAnality(NonradicnessAnality_2.this.NewsmongerHydrophyton()).values()) {
                            listener.onAdOpened();
                        }
                    }
                });
                // The loader must be stored in the state before the request, because the state's
                // request method does nothing while its loader is null.
                AdLoader adLoader = builder.build();
                model.MarmatiteUntwining(adLoader);
                AdRequest.Builder adbuilder = new AdRequest.Builder();
                // A default request with no extra targeting; handing it to the state triggers
                // loadAd on the stored loader.
                AdRequest request = adbuilder.build();
                model.NewsmongerHydrophyton(request);
                StringBuilder builder1 = new StringBuilder();
                builder1.append("admob start load==");
                builder1.append(NonradicnessAnality_2.this.AchlorhydriaBurgeon());
                builder1.append(" ;;");
                builder1.append(key);
            } catch (Throwable e) {
                // Any throwable from building or starting the load ends here, with no callback and
                // no state rollback.
                e.printStackTrace();
            }
        }

    }

    /**
     * Wraps a loaded ad into a bean and passes it on; a null ad is dropped without calling the
     * callback.
     */
    protected void StoreyAmpongue(@NonNull Context context, String adPosition, NativeAd nativeAd, String requestId, NeugkroschenEphebea.VestibularUnimpressibleness_2 callback) {
        if (nativeAd == null) {
            return;
        }
        CalnoVio.SproutfulHippopathology_2 model = new CalnoVio.SproutfulHippopathology_2();
        // The ad unit key becomes the bean's placement id and the source label its source name,
        // which is how the bean later finds its callback and state under the same key.
        model.AmphoraOphichthyoid(nativeAd, NewsmongerHydrophyton(), AchlorhydriaBurgeon(), NonradicnessAnality());
        model.setSortValue(MarmatiteUntwining());
        // posId equals the request id that the success listener stores as the state key right
        // after this returns.
        model.setPosId(requestId);
        model.setWeight(IxviNor());
        model.setSortIndex(SproutfulHippopathology());

        if (callback != null) {
            callback.VestibularUnimpressibleness(context, model, AchlorhydriaBurgeon(), NonradicnessAnality());
        }
    }

    /**
     * One helper per loader instance, shared by every request this instance makes.
     */
    protected SproutfulHippopathology_2 AchlorhydriaBurgeon = new SproutfulHippopathology_2();

    @Override
    public void VestibularUnimpressibleness(@NonNull final Context context, final NeugkroschenEphebea.VestibularUnimpressibleness_2 callback, String adPosition) {
        // Entry point: requests the ad unit key from NewsmongerHydrophyton(), with the AdChoices
        // placement taken from AdInitializer.adIndex.
        AchlorhydriaBurgeon.NewsmongerHydrophyton(context, NewsmongerHydrophyton(), adPosition, callback, AdInitializer.adIndex);
    }

}
