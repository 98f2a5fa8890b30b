/*
 * Shows an AdMob rewarded ad held in the inherited GersumOvereasily field and reports each stage
 * of its display. bind stores the ad with its format string, placement, platform and the time it
 * was bound. BelviLia treats the ad as usable only while it exists and its age is within a limit
 * read from GarneRen.VestibularUnimpressibleness_2. EnvironmentallyBanyai shows the ad after
 * attaching full-screen, reward and paid-event callbacks, which forward each stage to the
 * PebbleQuodlibetarian_2 listener and to DorsaRix reporting calls. The show and reward callbacks
 * share the userEarnedReward flag. StoreyAmpongue releases this ad's RewardedAdCache entry.
 */
package AlviRa;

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

public class AdmobRewardedAd extends com.telsavio.telsavio.ad.bean.VestibularUnimpressibleness_2<PebbleQuodlibetarian_2, RewardedAd> {

    /**
     * Cleared each time the ad appears and set by the reward callback, so it describes only the
     * current showing. The dismissal callback reads it.
     */
    private boolean userEarnedReward = false;

    @Override
    public void EnvironmentallyBanyai(final Context context, final String placement, final PebbleQuodlibetarian_2 listener) {
        showAd(context, placement, listener);
    }


    /**
     * Does nothing when the context is not an Activity, because RewardedAd.show needs one, and
     * does nothing when no ad has been bound. Every callback captures this call's context,
     * placement and listener, and reports the placement argument alongside the stored BelviLia.
     */
    private void showAd(Context context, final String placement, final PebbleQuodlibetarian_2 listener) {
        if (!(context instanceof Activity)) {
            return;
        }
        try {
            if (GersumOvereasily != null) {
                // The callbacks are attached before show so that the SDK delivers every
                // full-screen event of this showing to them.
                GersumOvereasily.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        DorsaRix.PebbleQuodlibetarian_2.VestibularUnimpressibleness("admob", context, StuffinessUncomfortable, BelviLia, CuratelDyslexics, CuratelDyslexics, String.valueOf(AchlorhydriaBurgeon()), placement);
                        if (listener != null) {
                            listener.VestibularUnimpressibleness(CuratelDyslexics, BelviLia, StuffinessUncomfortable);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal reaches the listener through NonradicnessAnality, the same
                        // method used when showing fails, so the listener sees both cases as the
                        // end of the ad.
                        if (listener != null) {
                            listener.NonradicnessAnality(CuratelDyslexics, BelviLia, StuffinessUncomfortable);
                        }
                        if (userEarnedReward){
                            DorsaRix.PebbleQuodlibetarian_2.SproutfulHippopathology("admob", context, StuffinessUncomfortable, BelviLia, CuratelDyslexics, MarmatiteUntwining(), String.valueOf(AchlorhydriaBurgeon()), placement);

                        }else {
                            DorsaRix.PebbleQuodlibetarian_2.SproutfulHippopathology("admob", context, StuffinessUncomfortable, BelviLia, CuratelDyslexics, MarmatiteUntwining(), String.valueOf(AchlorhydriaBurgeon()), placement);

                        }

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (listener != null) {
                            listener.NonradicnessAnality(CuratelDyslexics, BelviLia, StuffinessUncomfortable);
                        }
                        // Failure to show is reported with the SDK's error code and message.
                        DorsaRix.PebbleQuodlibetarian_2.SubtreesCarpocarpal("admob", context, StuffinessUncomfortable, BelviLia, CuratelDyslexics, CuratelDyslexics, String.valueOf(AchlorhydriaBurgeon()), placement,adError.getCode(),adError.getMessage());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Reset here so that a reward from an earlier showing of this object
                        // cannot carry over into this showing's dismissal report.
                        userEarnedReward = false;
                        DorsaRix.PebbleQuodlibetarian_2.GersumOvereasily("admob", context, StuffinessUncomfortable, BelviLia, CuratelDyslexics, CuratelDyslexics, String.valueOf(AchlorhydriaBurgeon()), placement);
                        if (listener != null) {
                            // The listener gets two calls in this order: NewsmongerHydrophyton,
                            // then IxviNor.
                            listener.NewsmongerHydrophyton(CuratelDyslexics, BelviLia, StuffinessUncomfortable);
                            listener.IxviNor(CuratelDyslexics, BelviLia, StuffinessUncomfortable);
                        }

                        DorsaRix.PebbleQuodlibetarian_2.NewsmongerHydrophyton("admob", context, StuffinessUncomfortable, BelviLia, CuratelDyslexics, CuratelDyslexics, String.valueOf(AchlorhydriaBurgeon()), placement);

                    }
                });

                // This listener is passed to show instead of being set on the ad. It records the
                // reward in userEarnedReward for the dismissal callback to read.
                OnUserEarnedRewardListener rewardistener = new OnUserEarnedRewardListener() {

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        userEarnedReward = true;
                        DorsaRix.PebbleQuodlibetarian_2.NonradicnessAnality("admob", context, StuffinessUncomfortable, BelviLia, CuratelDyslexics, MarmatiteUntwining(), String.valueOf(AchlorhydriaBurgeon()), placement);
                        if (listener != null) {
                            listener.MarmatiteUntwining(CuratelDyslexics, BelviLia, StuffinessUncomfortable);
                        }

                    }
                };

  GersumOvereasily.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        // Each paid event forwards the SDK's AdValue and the ad's response info
                        // for reporting.
                        DorsaRix.NonradicnessAnality_2.PebbleQuodlibetarian("admob", context, StuffinessUncomfortable, placement, BelviLia, CuratelDyslexics, String.valueOf(AchlorhydriaBurgeon()),adValue,GersumOvereasily.getResponseInfo());
                    }
                });



                // The cast holds because of the instanceof check at the start of the method.
                GersumOvereasily.show((Activity) context, rewardistener);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before the ad is shown or checked. The timestamp stored in MashinessHaemocytometer
     * starts the window that BelviLia measures.
     */
    public void bind(RewardedAd rewardedAd, String formatString, String placement, int mPlatform) {
        this.StuffinessUncomfortable = formatString;
        this.BelviLia = placement;
        this.ArchiepiscopateStearins = mPlatform;
        this.MashinessHaemocytometer=System.currentTimeMillis();
        this.GersumOvereasily = rewardedAd;
    }

    @Override
    public boolean BelviLia(Context context) {
        if (GersumOvereasily == null) {
            return false;
        }
        // The ad's age in milliseconds must not exceed the limit. For example, with a limit of
        // 3,600,000 and an ad bound 3,000,000 ms ago, the result is true; at 3,600,001 ms it
        // becomes false.
        return (System.currentTimeMillis()-MashinessHaemocytometer)<=GarneRen.VestibularUnimpressibleness_2.SubtreesCarpocarpal().PebbleQuodlibetarian();
    }

    @Override
    public void StoreyAmpongue(Context context, boolean isClose) {
        super.StoreyAmpongue(context, isClose);
        // Removes the cache entry under IxviNor() only when that entry's
        // VestibularUnimpressibleness() value is null or equals CuratelDyslexics. An entry holding
        // any other value stays.
        RewardedAdCache.releaseState(IxviNor(), CuratelDyslexics);
    }

}
