/*
 * Loads AdMob rewarded ads and passes each loaded ad to the caller as a configured
 * AdmobRewardedAd. VestibularUnimpressibleness hands the work to the inner AdLoader, using
 * NewsmongerHydrophyton() as the AdMob ad key. AdLoader uses RewardedAdCache to skip keys that are
 * already loaded or loading, installs a new cache entry, marks it loading and starts the request
 * through that entry. On success, onRewardedAdLoaded binds the ad, reports it and passes it to the
 * listener. On failure, the listener receives the error and one of two reports is sent, chosen by
 * the error code. A random UUID per request links the load reports to the shown ad.
 */
package AlviRa;

import DorsaRix.PebbleQuodlibetarian_2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.UUID;

/**
 * Description：admob 激励视频广告加载.
 */
public class AdmobRewardedLoader extends MarshbuckLocomotive.VestibularUnimpressibleness_2 {
    private AdLoader adLoader = new AdLoader();


    /**
     * Holds no state of its own. Load progress lives in the static RewardedAdCache, so the skip
     * checks apply to every loader that uses the same ad key.
     */
    private class AdLoader {
        private void loadAd(Context context, String key, String adKey, @NonNull NeugkroschenEphebea.VestibularUnimpressibleness_2 listener) {
            // A null or empty ad key is dropped quietly, and the listener gets no callback.
            if (TextUtils.isEmpty(adKey)) {
                return;
            }
            try {
                // Returns without any callback when the key already has a loaded ad or a pending
                // load, so repeated calls never start parallel loads.
                if (RewardedAdCache.isLoaded(adKey)) {
                    new StringBuilder().append("admob reward is loaded==")
                            .append(AchlorhydriaBurgeon()).append(" ;;")
                            .append(adKey).toString();
                    return;
                }
                //load state
                if (RewardedAdCache.isLoading(adKey)) {
                    new StringBuilder().append("admob reward is loading==")
                            .append(AchlorhydriaBurgeon()).append(" ;;")
                            .append(adKey).toString();
                    return;
                }


                // Created fresh for each request. It is sent with every report for this load and
                // stored on the cache entry and on the ad, so that a later release can match it.
                final String requestKey = UUID.randomUUID().toString();
                // Replaces any earlier entry for the key. The callbacks below update this captured
                // object, not whatever the map holds later.
                VestibularUnimpressibleness_2 adState=  RewardedAdCache.resetState(context, adKey);
                // Marked loading, with the start time, before the request is sent, so calls made
                // while the load is in flight are skipped.
                RewardedAdCache.setLoading(adKey, true, System.currentTimeMillis());
                RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        new StringBuilder().append("admob loaded successful ==")
                                .append(AchlorhydriaBurgeon()).append(" ;;")
                                .append(adKey).toString();

                        // Keeps the ad only if the cache does not already report a loaded ad for
                        // this key. In both cases the loading flag is cleared afterwards.
                        if (!RewardedAdCache.isLoaded(adKey)) {
                            adState.MarmatiteUntwining(ad);
                            adState.PebbleQuodlibetarian(requestKey);
                            onRewardedAdLoaded(context,key, ad,requestKey,listener);
                        }
                        RewardedAdCache.setLoading(adKey, false, 0);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        new StringBuilder().append("admob loaded failed ==").append(AchlorhydriaBurgeon()).append(" ;;")
                                .append(adKey).append(";;errorCode=").append(loadAdError.getMessage()).append(";;;;domain==").append(loadAdError.getDomain()).toString();
                        // The loading flag is cleared before the listener is notified, so a new
                        // load for this key is no longer skipped as in progress.
                        RewardedAdCache.setLoading(adKey, false, 0);
                        if (listener != null) {
                            listener.SproutfulHippopathology(context,AchlorhydriaBurgeon(),NewsmongerHydrophyton(),loadAdError.getCode(),loadAdError.getMessage(),loadAdError.getDomain());
                        }

                        // An error code equal to
                        // DorsaRix.VestibularUnimpressibleness_2.VestibularUnimpressibleness.VestibularUnimpressibleness()
                        // goes to MarmatiteUntwining; every other code goes to
                        // PebbleQuodlibetarian.
                        if (loadAdError.getCode()== DorsaRix.VestibularUnimpressibleness_2.VestibularUnimpressibleness.VestibularUnimpressibleness()){
                            PebbleQuodlibetarian_2.MarmatiteUntwining("admob", context, NewsmongerHydrophyton(), AchlorhydriaBurgeon(), requestKey, requestKey, key, loadAdError.getCode(), loadAdError.getMessage());
                        }else {
                            PebbleQuodlibetarian_2.PebbleQuodlibetarian("admob", context, NewsmongerHydrophyton(), AchlorhydriaBurgeon(), requestKey, requestKey, key,loadAdError.getCode(), loadAdError.getMessage());

                        }
                    }
                };
                new StringBuilder()
                        .append("admob start load==").append(AchlorhydriaBurgeon()).append(" ;;")
                        .append(adKey).toString();
                AdRequest adRequest = new AdRequest.Builder().build();
                // The cache entry receives the request and the callback. The start of the load is
                // reported after this hand-off.
                adState.NewsmongerHydrophyton(context,adKey,adRequest,loadCallback);
                PebbleQuodlibetarian_2.IxviNor("admob", context, NewsmongerHydrophyton(), AchlorhydriaBurgeon(), requestKey, requestKey, key);
            } catch (Exception e) {
                // A failure here is printed and swallowed, and the listener receives no callback.
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    //admob callback
    private void onRewardedAdLoaded(@NonNull final Context context, String key, RewardedAd rewardedAd, String requestand, NeugkroschenEphebea.VestibularUnimpressibleness_2 listener) {

        // A null ad ends here without notifying the listener.
        if (rewardedAd == null) {
            return;
        }
        AdmobRewardedAd admobRewardedAd = new AdmobRewardedAd();
        // NewsmongerHydrophyton() becomes the format string, AchlorhydriaBurgeon() the placement
        // and NonradicnessAnality() the platform. Binding also starts the ad's validity clock.
        admobRewardedAd.bind(rewardedAd, NewsmongerHydrophyton(), AchlorhydriaBurgeon(), NonradicnessAnality());
        admobRewardedAd.RarifyUnthanked(MarmatiteUntwining());
        // Stores the request key on the ad so that its later release matches the cache entry made
        // for this load.
        admobRewardedAd.AnthozoanBatonne(requestand);
        admobRewardedAd.ZygosesAbash(IxviNor());
        admobRewardedAd.EpistlesBefanned(SproutfulHippopathology());
        PebbleQuodlibetarian_2.AchlorhydriaBurgeon("admob", context, NewsmongerHydrophyton(), AchlorhydriaBurgeon(), requestand, admobRewardedAd.MarmatiteUntwining(), String.valueOf(admobRewardedAd.AchlorhydriaBurgeon()), key);
        if (listener != null) {
            listener.VestibularUnimpressibleness(context,admobRewardedAd,AchlorhydriaBurgeon(),NonradicnessAnality());
        }
    }

    @Override
    public String AchlorhydriaBurgeon() {
        return SproutfulHippopathology;
    }

    /**
     * The same value serves as the AdMob ad key when loading and as the format string given to
     * bind.
     */
    @Override
    public String NewsmongerHydrophyton() {
        return VestibularUnimpressibleness;
    }

    @Override
    public void VestibularUnimpressibleness(@NonNull Context context, NeugkroschenEphebea.VestibularUnimpressibleness_2 listener, String key) {
        // The key argument is used only in reports. The ad unit comes from
        // NewsmongerHydrophyton().
        adLoader.loadAd(context, key,NewsmongerHydrophyton(), listener);

    }

}
