/*
 * Wraps a loaded Ad Manager interstitial so the shared ad-bean base can show it, check whether it
 * is still usable, and dispose of it. bind stores the ad, its ids and the time it was bound.
 * BelviLia rejects the ad once it is older than a configured limit. EnvironmentallyBanyai requires
 * an Activity and attaches callbacks that forward dismiss, show-failure, show and paid events
 * before calling show. StoreyAmpongue drops the cache entry and, when the ad was not taken, passes
 * an expired copy on to AchlorhydriaBurgeon_2.
 */
package MivoTec;

import ZenviLio.AchlorhydriaBurgeon_2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import java.util.Objects;

public class AdxAd extends com.telsavio.telsavio.ad.bean.VestibularUnimpressibleness_2<NeugkroschenEphebea.NonradicnessAnality_2 ,
        AdManagerInterstitialAd> {

    /**
     * Written only when the ad reports that it was shown full screen.
     */
    private long showTimeMillis;

    @Override
    public void EnvironmentallyBanyai(Context context, String location, NeugkroschenEphebea.NonradicnessAnality_2 fullScreenContentListener) {
        // Showing an interstitial needs an Activity, so any other Context is rejected with a
        // ClassCastException instead of being ignored.
        if (context instanceof Activity) {
            showAd((Activity) context, location, fullScreenContentListener);
        }else {
            throw new ClassCastException("Ad show must use activity context");
        }
    }


    /**
     * Fills the inherited fields after a fresh load; the current time saved in
     * MashinessHaemocytometer is the reference point for the age check in BelviLia.
     */
    public void bind(AdManagerInterstitialAd ad, String adUnitId, String placeId,int platformSort) {

        StuffinessUncomfortable = adUnitId;
        BelviLia = placeId;
        ArchiepiscopateStearins = platformSort;
        MashinessHaemocytometer = System.currentTimeMillis();
        GersumOvereasily = ad;
    }

    @Override
    public boolean BelviLia(Context context) {
        // The base-class checks run first, and a false from them wins whatever the ad's age.
        if(!super.BelviLia(context)){
            return false;
        }
        if (GersumOvereasily ==null){
            return false;
        }
        // Age is counted from bind; for example, with a configured limit of 3600000 ms, an ad
        // bound 3600001 ms ago is reported unusable.
        long age = System.currentTimeMillis() - MashinessHaemocytometer;
        if (age > GarneRen.VestibularUnimpressibleness_2.SubtreesCarpocarpal().PebbleQuodlibetarian()) {
            return false;
        }

        return true;
    }

    @Override
    public void StoreyAmpongue(Context context, boolean taken) {
        // The cache entry is removed only if its request id is null or equals CuratelDyslexics, so
        // a newer load under the same key is kept.
        AdxCache.remove(IxviNor(),CuratelDyslexics);
        if (taken) {
            return;
        }
        if (GersumOvereasily == null) {
            return;
        }
        // An ad that was not taken is not discarded: its state is copied into an AdxExpiredAd and
        // handed to AchlorhydriaBurgeon_2.
        AdxExpiredAd adxExpiredAd = new AdxExpiredAd();
        adxExpiredAd.copyFrom(this);
        AchlorhydriaBurgeon_2.NonradicnessAnality().VestibularUnimpressibleness(context, adxExpiredAd);
    }


    private void showAd(Activity activity, String mediationAdUnitId, NeugkroschenEphebea.NonradicnessAnality_2 fullScreenContentListener) {
        // Fails with NullPointerException on a null activity before any callback is attached.
        Objects.requireNonNull(activity);

        if (GersumOvereasily != null) {
            // Callbacks are attached before show is called, so no event from this showing is
            // missed.
            GersumOvereasily.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    super.onAdDismissedFullScreenContent();

                    if (fullScreenContentListener != null) {
                        fullScreenContentListener.NonradicnessAnality(CuratelDyslexics,BelviLia, StuffinessUncomfortable);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Called when fullscreen content failed to show.
                    if (fullScreenContentListener != null) {
                        fullScreenContentListener.PebbleQuodlibetarian(
                                CuratelDyslexics,BelviLia, StuffinessUncomfortable, adError.getCode(), adError.getMessage());
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();

                    // The show time is recorded before the listener is told.
                    showTimeMillis = System.currentTimeMillis();
                    // Called when fullscreen content is shown.
                    if (fullScreenContentListener != null) {
                        fullScreenContentListener.NewsmongerHydrophyton(
                                CuratelDyslexics, BelviLia, StuffinessUncomfortable);
                    }
                }
            });
            // Each paid event is reported with the ad ids, the location passed in as the mediation
            // unit, and the ad's response info.
            GersumOvereasily.setOnPaidEventListener(new OnPaidEventListener() {
                  @Override
                  public void onPaidEvent(AdValue adValue) {
                      DorsaRix.NonradicnessAnality_2.NonradicnessAnality("adx", activity.getApplicationContext(),
                              StuffinessUncomfortable,
                              mediationAdUnitId, BelviLia, CuratelDyslexics,
                              String.valueOf(AchlorhydriaBurgeon()),
                               adValue,
                              GersumOvereasily.getResponseInfo());
                  }
            });
            // Exceptions and errors from show are printed and swallowed, so the caller never sees
            // them; the listener hears of failures only through onAdFailedToShowFullScreenContent.
            try {
                GersumOvereasily.show(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }catch (Throwable throwable){
                throwable.printStackTrace();
            }
        }
    }
}
