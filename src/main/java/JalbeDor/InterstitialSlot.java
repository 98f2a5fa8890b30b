/*
 * Holds one interstitial request and its result for AdRegistry. load records the start time and
 * asks the mobile ads SDK for an ad on placementKey. On success, the SDK callback wraps the ad in
 * an InterstitialBean for the listener and keeps it. On failure, it forwards the error to the
 * listener. In both cases it reports the elapsed time and clears the start time. isRecent and
 * isReady read this state to tell whether a request is running or an ad is held.
 */
package JalbeDor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialSlot {

    /**
     * Zero means no request is running. At zero, isRecent is false because the difference is the
     * full current epoch time.
     */
    private long loadStartTime = 0;

    private String placementKey;
    private String scene;
    private String uuid;
    private InterstitialAd ad;
    private int type;

    /**
     * As the loader calls it, placementKey is the ad unit key sent to the SDK and scene is the
     * value of AchlorhydriaBurgeon().
     */
    public InterstitialSlot(final String placementKey, final String scene, final String uuid, final int type) {
        this.placementKey = placementKey;
        this.scene = scene;
        this.uuid = uuid;
        this.type = type;
    }

    private void notifyLoaded(
            @NonNull final Context context,
            final InterstitialAd ad,
            final String uuid,
            final NeugkroschenEphebea.VestibularUnimpressibleness_2 listener) {
        // With a null ad, the listener is not called.
        if (ad == null) {
            return;
        }
        InterstitialBean iv = new InterstitialBean();
        iv.setAdInfo(ad, placementKey, scene, type);
        iv.setPosId(uuid);
        if (listener != null) {
            listener.VestibularUnimpressibleness(context, iv, scene, type);
        }
    }

    // a load started within the last 10 seconds counts as still running
    public boolean isRecent() {
        // Example: a load started at 5000 ms and checked at 14000 ms gives 9000, so it is still
        // recent. Checked at 15001 ms, it gives 10001 and is not.
        return System.currentTimeMillis() - loadStartTime <= 10000L;
    }

    public boolean isReady() {
        return ad != null;
    }

    /**
     * The scene parameter shadows the field. In the callbacks, plain scene is this argument and
     * InterstitialSlot.this.scene is the stored field.
     */
    public void load(@NonNull final Context context, final String scene, @NonNull final NeugkroschenEphebea.VestibularUnimpressibleness_2 listener) {
        loadStartTime = System.currentTimeMillis();
        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("admob loaded successful ==").append(InterstitialSlot.this.scene).append(" ;;").append(placementKey);
                // The listener runs before ad is set, so isReady is still false inside it.
                notifyLoaded(context, interstitialAd, uuid, listener);
                ad = interstitialAd;
                // Elapsed time is taken before loadStartTime is reset to zero on the next line.
                // Swapping the two would report zero.
                DorsaRix.SproutfulHippopathology_2.MarmatiteUntwining("admob", context, placementKey, InterstitialSlot.this.scene, loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime, uuid, scene);
                loadStartTime = 0;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The error code selects which of two DorsaRix report calls records the failure.
                if (loadAdError != null && loadAdError.getCode() == DorsaRix.VestibularUnimpressibleness_2.VestibularUnimpressibleness.VestibularUnimpressibleness()) {
                    DorsaRix.SproutfulHippopathology_2.NewsmongerHydrophyton("admob", context, placementKey, InterstitialSlot.this.scene, loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime, uuid, scene, loadAdError.getMessage(), loadAdError.getCode());
                } else {
                    DorsaRix.SproutfulHippopathology_2.NonradicnessAnality("admob", context, placementKey, InterstitialSlot.this.scene, loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime, uuid, scene, loadAdError.getMessage(), loadAdError.getCode());
                }
                // Resetting to zero ends isRecent. Because ad stays null, the registry then allows
                // a fresh load for this key.
                loadStartTime = 0;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("admob loaded failed ==").append(InterstitialSlot.this.scene).append(" ;;").append(placementKey).append(";;errorCode=").append(loadAdError.getCode()).append(";;errorInfo==").append(loadAdError.getMessage()).append(";;domain==").append(loadAdError.getDomain()).append(";;").append(String.valueOf(loadAdError.getResponseInfo()));
                if (listener != null) {
                    listener.SproutfulHippopathology(context, InterstitialSlot.this.scene, placementKey, loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                }
            }
        };

        AdRequest builder = new AdRequest.Builder().build();
        InterstitialAd.load(context, placementKey, builder, callback);
    }

    public String getUuid() {
        return uuid;
    }
}
