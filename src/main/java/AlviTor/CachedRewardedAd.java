/*
 * Holds the state of one rewarded ad unit: the loaded ad, a loading flag with its start time, and
 * the request id of the load that produced the ad. RewardedAdCache creates and updates these
 * entries, and the adapter's load callback fills in the ad and request id.
 */
package AlviTor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class CachedRewardedAd {
    private RewardedAd ad;
    private boolean loading = false;
    private long loadStartTime = 0;
    private String requestId;

    public void setAd(RewardedAd ad) {
        this.ad = ad;
    }

    public void load(@NonNull Context context, String unitId, AdManagerAdRequest request, RewardedAdLoadCallback callback) {
        // Passes the request straight to the SDK's static load. The entry itself changes only when
        // the callback calls setAd and setRequestId.
        RewardedAd.load(context, unitId, request, callback);
    }

    // A load started more than 10 seconds ago no longer counts as in progress.
    public boolean isLoading() {
        // After a reset the start time is 0, so the difference is the whole current epoch time and
        // this returns false whatever the flag holds.
        if (System.currentTimeMillis() - this.loadStartTime > 10000) {
            return false;
        }
        return this.loading;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public boolean isReady() {
        // An entry is ready once any ad object is stored. Age is not checked here;
        // RewardedAdHolder.isLoaded does that.
        return this.ad != null;
    }

    public void setLoading(boolean loading, long loadStartTime) {
        this.loading = loading;
        this.loadStartTime = loadStartTime;
    }

    public String getRequestId() {
        return this.requestId;
    }
}
