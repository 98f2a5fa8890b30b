/*
 * Wraps one loaded RewardedAd with its placement id, source name, priority, request id and load
 * time, and shows it full screen. loadAd installs the SDK callbacks and then calls show.
 * Dismissal, show failure, display and reward events go to the listener, and paid events go to
 * DorsaRix with the ad's response info. isLoaded accepts the ad only within the configured refresh
 * interval after MananasHomoeotel stamped it. setHostVisible releases the matching cache entry.
 */
package AlviTor;

import NeugkroschenEphebea.PebbleQuodlibetarian_2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedAdHolder extends com.telsavio.telsavio.ad.bean.BaseAdBean<PebbleQuodlibetarian_2, RewardedAd> {
    private boolean userEarnedReward = false;

    @Override
    public void loadAd(Context activity, String scene, final PebbleQuodlibetarian_2 listener) {
        // Showing requires an Activity, so any other Context returns without calling the listener.
        if (!(activity instanceof Activity)) {
            return;
        }
        try {
            final Context context = activity;
            // With no ad stored, nothing is shown and the listener is not called.
            if (data != null) {
                data.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (listener != null) {
                            listener.NonradicnessAnality(RewardedAdHolder.this.posId, RewardedAdHolder.this.sourceName, RewardedAdHolder.this.placementId);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (listener != null) {
                            // Failure to show calls the same listener method as dismissal, so the
                            // listener cannot tell the two apart by method.
                            listener.NonradicnessAnality(RewardedAdHolder.this.posId, RewardedAdHolder.this.sourceName, RewardedAdHolder.this.placementId);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The reward flag is reset on each display so that a reward from an
                        // earlier show does not carry over. onUserEarnedReward sets it again.
                        RewardedAdHolder.this.userEarnedReward = false;
                        if (listener != null) {
                            listener.NewsmongerHydrophyton(RewardedAdHolder.this.posId, RewardedAdHolder.this.sourceName, RewardedAdHolder.this.placementId);
                        }
                        if (listener != null) {
                            listener.IxviNor(RewardedAdHolder.this.posId, RewardedAdHolder.this.sourceName, RewardedAdHolder.this.placementId);
                        }
                    }
                });
                OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        RewardedAdHolder.this.userEarnedReward = true;
                        if (listener != null) {
                            listener.MarmatiteUntwining(RewardedAdHolder.this.posId, RewardedAdHolder.this.sourceName, RewardedAdHolder.this.placementId);
                        }
                    }
                };
                data.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // Reports the paid value together with the placement, scene, source,
                        // request id, priority and the SDK response info of the shown ad.
                        DorsaRix.NonradicnessAnality_2.NewsmongerHydrophyton("adx", context, RewardedAdHolder.this.placementId, scene, RewardedAdHolder.this.sourceName, RewardedAdHolder.this.posId, String.valueOf(RewardedAdHolder.this.getPriority()), adValue, RewardedAdHolder.this.data.getResponseInfo());
                    }
                });
                // All callbacks are installed before show so that no event from this display is
                // missed.
                data.show((Activity) context, onUserEarnedRewardListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Records the load time used by the freshness check in isLoaded.
     */
    public void MananasHomoeotel(RewardedAd rewardedAd, String unitId, String scence, int adPlayId) {
        // The unit id becomes placementId, which setHostVisible passes to release as the cache
        // key.
        this.placementId = unitId;
        this.sourceName = scence;
        this.priority = adPlayId;
        this.loadTime = System.currentTimeMillis();
        this.data = rewardedAd;
    }

    @Override
    public boolean isLoaded(Context userInfo) {
        if (this.data == null) {
            return false;
        }
        // With an interval of 3,600,000 ms, an ad stamped at time T counts as loaded up to
        // T+3,600,000 inclusive and is rejected one millisecond later.
        return System.currentTimeMillis() - this.loadTime <= GarneRen.AdConfigManager.getInstance().getRefreshIntervalMillis();
    }

    @Override
    public void setHostVisible(Context context, boolean isFail) {
        super.setHostVisible(context, isFail);
        // posId holds this load's request id, so only the cache entry created by this holder's
        // load is removed. An entry from a newer load of the same unit stays.
        RewardedAdCache.release(getPlacementId(), this.posId);
    }
}
