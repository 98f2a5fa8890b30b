/*
 * Holds the load state that AdxCache keeps for each key: the loaded interstitial, the id of the
 * request that produced it, and a loading flag with its timestamp. load only forwards to
 * AdManagerInterstitialAd.load, and the callback decides what is stored.
 */
package MivoTec;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdxLoader {
    /**
     * Typed as InterstitialAd, so it accepts the AdManagerInterstitialAd handed over by the load
     * callback.
     */
    private InterstitialAd ad;
    private String requestId;
    private boolean loading = false;
    private long timestamp = 0;

    public void setAd(InterstitialAd admobAd) {
        this.ad = admobAd;
    }

    public void load(@NonNull Context context,
                     @NonNull String adUnitId,
                     @NonNull AdManagerAdRequest adRequest,
                     AdManagerInterstitialAdLoadCallback adLoadCallback
    ) {
        AdManagerInterstitialAd.load(context, adUnitId, adRequest, adLoadCallback);
    }

    public boolean isPending() {
        // The flag lapses after 10 s; for example, a flag set at t=1000 ms is ignored from t=11001
        // ms, since 10001 exceeds 10000.
        if (System.currentTimeMillis() - timestamp > 10 * 1000) {
            return false;
        }
        return loading;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public boolean hasAd() {
        return ad != null;
    }

    public void setLoading(boolean loading, long timestamp) {
        this.loading = loading;
        this.timestamp = timestamp;
    }

    public String getRequestId() {
        return requestId;
    }
}
