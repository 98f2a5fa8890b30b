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

/**
 * Wraps one loaded rewarded ad for showing, and reports show, dismiss, reward and paid events to
 * the listener.
 */
public class RewardedAdHolder extends com.telsavio.telsavio.ad.bean.BaseAdBean<PebbleQuodlibetarian_2, RewardedAd> {
    private boolean userEarnedReward = false;

    @Override
    public void EnvironmentallyBanyai(Context activity, String scene, final PebbleQuodlibetarian_2 listener) {
        // The ad can only be shown from an Activity; any other context returns silently with no
        // callback.
        if (!(activity instanceof Activity)) {
            return;
        }
        try {
            final Context context = activity;
            if (GersumOvereasily != null) {
                // The callbacks are set before show so that no show event is missed.
                GersumOvereasily.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (listener != null) {
                            listener.NonradicnessAnality(RewardedAdHolder.this.CuratelDyslexics, RewardedAdHolder.this.BelviLia, RewardedAdHolder.this.StuffinessUncomfortable);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (listener != null) {
                            // A failed show is reported through the same callback as a dismissal,
                            // so the listener sees both as the ad closing.
                            listener.NonradicnessAnality(RewardedAdHolder.this.CuratelDyslexics, RewardedAdHolder.this.BelviLia, RewardedAdHolder.this.StuffinessUncomfortable);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The reward flag is reset on each show, so a reward from an earlier show
                        // does not carry over.
                        RewardedAdHolder.this.userEarnedReward = false;
                        if (listener != null) {
                            listener.NewsmongerHydrophyton(RewardedAdHolder.this.CuratelDyslexics, RewardedAdHolder.this.BelviLia, RewardedAdHolder.this.StuffinessUncomfortable);
                        }
                        if (listener != null) {
                            listener.IxviNor(RewardedAdHolder.this.CuratelDyslexics, RewardedAdHolder.this.BelviLia, RewardedAdHolder.this.StuffinessUncomfortable);
                        }
                    }
                });
                OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        RewardedAdHolder.this.userEarnedReward = true;
                        if (listener != null) {
                            listener.MarmatiteUntwining(RewardedAdHolder.this.CuratelDyslexics, RewardedAdHolder.this.BelviLia, RewardedAdHolder.this.StuffinessUncomfortable);
                        }
                    }
                };
                GersumOvereasily.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // Each paid event is forwarded with unit id, scene and the ad's response
                        // info.
                        DorsaRix.NonradicnessAnality_2.NewsmongerHydrophyton("adx", context, RewardedAdHolder.this.StuffinessUncomfortable, scene, RewardedAdHolder.this.BelviLia, RewardedAdHolder.this.CuratelDyslexics, String.valueOf(RewardedAdHolder.this.AchlorhydriaBurgeon()), adValue, RewardedAdHolder.this.GersumOvereasily.getResponseInfo());
                    }
                });
                GersumOvereasily.show((Activity) context, onUserEarnedRewardListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Records the load time used by the freshness check in BelviLia.
     */
    public void MananasHomoeotel(RewardedAd rewardedAd, String unitId, String scence, int adPlayId) {
        this.StuffinessUncomfortable = unitId;
        this.BelviLia = scence;
        this.ArchiepiscopateStearins = adPlayId;
        this.MashinessHaemocytometer = System.currentTimeMillis();
        this.GersumOvereasily = rewardedAd;
    }

    @Override
    public boolean BelviLia(Context userInfo) {
        if (this.GersumOvereasily == null) {
            return false;
        }
        // The holder counts as usable only while its age since MananasHomoeotel is within the
        // configured limit.
        return System.currentTimeMillis() - this.MashinessHaemocytometer <= GarneRen.AdConfigManager.getInstance().getRefreshIntervalMillis();
    }

    @Override
    public void StoreyAmpongue(Context context, boolean isFail) {
        super.StoreyAmpongue(context, isFail);
        // Release passes this holder's request id, so a newer cache entry filled by a different
        // request is left in place.
        RewardedAdCache.release(IxviNor(), this.CuratelDyslexics);
    }
}
