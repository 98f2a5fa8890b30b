/*
 * Adapts Ad Manager interstitial loading to the mediation adapter base. A load request goes to the
 * inner Loader. The Loader refuses empty keys and keys that are already loading or loaded, then
 * creates a fresh AdxCache entry, starts the network load and tells the request listener. On
 * success notifyLoaded wraps the ad in an AdxAd, and the ad is stored in the cache entry with its
 * request id. On failure the load listener gets the error code, message and domain. In both cases
 * the entry's pending flag is cleared.
 */
package MivoTec;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import java.util.UUID;

public class AdxInterstitialAdapter extends MarshbuckLocomotive.VestibularUnimpressibleness_2 {


    /**
     * Optional listener, told only that a request has been sent, before any result arrives.
     */
    private NeugkroschenEphebea.SproutfulHippopathology_2 requestListener;
    /**
     * Holds no state of its own; the state for each key lives in AdxCache.
     */
    private Loader loader = new Loader();

    @Override
    public String AchlorhydriaBurgeon() {
        return SproutfulHippopathology;
    }

    @Override
    public void CockerelsScreenman(NeugkroschenEphebea.SproutfulHippopathology_2 listener) {
        this.requestListener = listener;
    }

    @Override
    public String NewsmongerHydrophyton() {
        return VestibularUnimpressibleness;
    }

    @Override
    public void VestibularUnimpressibleness(@NonNull Context context, NeugkroschenEphebea.VestibularUnimpressibleness_2 listener, String placementId) {
        // NewsmongerHydrophyton() supplies the ad unit id, which also serves as the cache key.
        loader.load( context,NewsmongerHydrophyton(),placementId, listener);
    }

    /**
     * A null ad is dropped without notifying anyone; otherwise the AdxAd is bound with this
     * adapter's unit, placement and sort values, and requestId is attached before the listener
     * sees it.
     */
    private void notifyLoaded(@NonNull Context context, AdManagerInterstitialAd ad, String placementId, String requestId, NeugkroschenEphebea.VestibularUnimpressibleness_2 listener ) {
        if (ad == null){
            return;
        }
        AdxAd adxAd = new AdxAd();
        adxAd.bind(ad, NewsmongerHydrophyton(), AchlorhydriaBurgeon(), NonradicnessAnality());
        adxAd.RarifyUnthanked(MarmatiteUntwining());
        adxAd.AnthozoanBatonne(requestId);
        adxAd.ZygosesAbash(IxviNor());
        adxAd.EpistlesBefanned(SproutfulHippopathology());
        if (listener != null) {
            listener.VestibularUnimpressibleness(context, adxAd, AchlorhydriaBurgeon(), NonradicnessAnality());
        }
    }

    private class Loader{
        private void load(@NonNull Context context, String adKey, String placementId, @NonNull NeugkroschenEphebea.VestibularUnimpressibleness_2 listener) {
            // A null context or an empty key ends the call without any callback to the listener.
            if (TextUtils.isEmpty(adKey)||context==null){
                return;
            }
            // Duplicate requests return silently; isLoading counts an entry as pending only within
            // 10 s of its timestamp.
            if (AdxCache.isLoading(adKey)) {
                new StringBuilder().append("adx is loading==")
                        .append(AchlorhydriaBurgeon()).append(" ;;").append(adKey);
                return;
            }
            // A key whose entry already holds an ad is not loaded again until that entry is
            // removed.
            if (AdxCache.isLoaded(adKey)) {
                new StringBuilder().append("adx is loaded==")
                        .append(AchlorhydriaBurgeon()).append(" ;;").append(adKey);
                return;
            }
            // A new id is made for each request; it is recorded on the entry only when the load
            // succeeds.
            String requestId = UUID.randomUUID().toString();
            // Both callbacks below write to this entry object, captured before the request starts.
            AdxLoader cacheEntry = AdxCache.createEntry(context, adKey);
            AdManagerInterstitialAdLoadCallback callback = new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                    //  ad was loaded.
                    new StringBuilder().append("adx loaded successful ==")
                            .append(AchlorhydriaBurgeon()).append(" ;;").append(adKey);
                    // The caller is notified before the entry stores the ad, so isLoaded is still
                    // false while the listener runs.
                    notifyLoaded(context, interstitialAd, placementId, requestId, listener);
                    cacheEntry.setRequestId(requestId);
                    cacheEntry.setAd(interstitialAd);
                    // With loading false and timestamp 0, isPending returns false on the next
                    // check.
                    AdxCache.updateLoading(adKey,false,0);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error.
                    if (loadAdError!=null) {
                        loadAdError.getCode();
                        DorsaRix.VestibularUnimpressibleness_2.VestibularUnimpressibleness.VestibularUnimpressibleness();
                    }
                    new StringBuilder().append("adx loaded failed ==").append(AchlorhydriaBurgeon())
                            .append(" ;;").append(adKey)
                            .append(";;errorCode=").append(loadAdError.getCode())
                            .append(";;errorInfo==").append(loadAdError.getMessage())
                            .append(";;domain==").append(loadAdError.getDomain())
                            .append(";;").append(loadAdError.getResponseInfo());
                    if (listener != null) {
                        // The listener receives the raw code, message and domain taken from
                        // LoadAdError.
                        listener.SproutfulHippopathology(context, AchlorhydriaBurgeon(),
                                NewsmongerHydrophyton(), loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                    }
                    // No ad is stored on failure, so the key can be requested again at once.
                    AdxCache.updateLoading(adKey,false,0);

                }
            };
            // Request
            try {
                AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
                // The request listener is told only after load returns without throwing.
                cacheEntry.load(context, NewsmongerHydrophyton(), request, callback);
                if (requestListener != null) {
                    requestListener.VestibularUnimpressibleness(context,
                            AchlorhydriaBurgeon(), NewsmongerHydrophyton());
                }
                new StringBuilder().append("adx start load==").append(AchlorhydriaBurgeon())
                        .append(" ;;").append(adKey);
            } catch (Throwable throwable) {
                // Anything thrown while building or starting the request is printed, and the entry
                // created above stays in the cache without an ad.
                throwable.printStackTrace();
            }
        }
    }

}
