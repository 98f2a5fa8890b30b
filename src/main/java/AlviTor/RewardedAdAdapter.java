/*
 * Loads rewarded ads for one unit id and hands each loaded ad to a listener, wrapped in a
 * RewardedAdHolder. The inner loader checks RewardedAdCache and skips the unit if a load is
 * already running or an ad is already stored. Otherwise it registers a fresh cache entry, marks it
 * loading and calls the SDK. On success the holder is built and delivered before the cache entry
 * gets the ad and request id. On failure the loading flag is cleared and the listener's failure
 * method receives the error code, message and domain.
 */
package AlviTor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.UUID;

public class RewardedAdAdapter extends MarshbuckLocomotive.VestibularUnimpressibleness_2 {
    private RewardedAdLoader loader = new RewardedAdLoader();

    @Override
    public String AchlorhydriaBurgeon() {
        return SproutfulHippopathology;
    }

    @Override
    public String NewsmongerHydrophyton() {
        return VestibularUnimpressibleness;
    }

    @Override
    public void VestibularUnimpressibleness(@NonNull Context context, NeugkroschenEphebea.VestibularUnimpressibleness_2 listener, String scene) {
        // The unit id comes from NewsmongerHydrophyton(), the same value the holder later stores
        // as its placement id.
        this.loader.load(context, scene, NewsmongerHydrophyton(), listener);
    }

    private void handleLoaded(@NonNull Context context, String scene, RewardedAd rewardedAd, String requestId, NeugkroschenEphebea.VestibularUnimpressibleness_2 listener) {
        // A null ad produces no holder and no listener call.
        if (rewardedAd == null) {
            return;
        }
        RewardedAdHolder holder = new RewardedAdHolder();
        // Stores the unit id as placement id, AchlorhydriaBurgeon() as source name and
        // NonradicnessAnality() as priority. It also stamps the load time that the holder's
        // isLoaded check measures from.
        holder.MananasHomoeotel(rewardedAd, NewsmongerHydrophyton(), AchlorhydriaBurgeon(), NonradicnessAnality());
        holder.setSortValue(MarmatiteUntwining());
        // The per-load request id becomes the holder's posId. RewardedAdCache.release later
        // compares against it.
        holder.setPosId(requestId);
        holder.setWeight(IxviNor());
        holder.setSortIndex(SproutfulHippopathology());
        if (listener != null) {
            listener.VestibularUnimpressibleness(context, holder, AchlorhydriaBurgeon(), NonradicnessAnality());
        }
    }

    private class RewardedAdLoader {
        private RewardedAdLoader() {
        }

        private void load(Context context, String sence, String UnitId, @NonNull NeugkroschenEphebea.VestibularUnimpressibleness_2 listener) {
            // A null or empty unit id means nothing is loaded and the listener hears nothing.
            if (TextUtils.isEmpty(UnitId)) {
                return;
            }
            try {
                // The entry's loading state expires after 10 seconds, so a load that runs longer
                // lets a new request through. That new request replaces the entry.
                if (RewardedAdCache.isLoading(UnitId)) {
                    new StringBuilder().append("admob reward is loading==").append(RewardedAdAdapter.this.AchlorhydriaBurgeon()).append(" ;;").append(UnitId);
                    return;
                }
                if (RewardedAdCache.isReady(UnitId)) {
                    new StringBuilder().append("admob reward is loaded==").append(RewardedAdAdapter.this.AchlorhydriaBurgeon()).append(" ;;").append(UnitId);
                    return;
                }
                // A new id for each load lets release tell this load's entry apart from one
                // created by a later load of the same unit.
                final String requestId = UUID.randomUUID().toString();
                // newEntry discards any earlier entry for the unit, including a stored ad.
                // setLoading must come after it because setLoading ignores unit ids with no entry.
                final CachedRewardedAd entry = RewardedAdCache.newEntry(context, UnitId);
                RewardedAdCache.setLoading(UnitId, true, System.currentTimeMillis());
                new StringBuilder().append("admob start load==").append(RewardedAdAdapter.this.AchlorhydriaBurgeon()).append(" ;;").append(UnitId);
                entry.load(context, UnitId, new AdManagerAdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        new StringBuilder().append("admob loaded successful ==").append(RewardedAdAdapter.this.AchlorhydriaBurgeon()).append(" ;;").append(UnitId);
                        RewardedAdAdapter.this.handleLoaded(context, sence, rewardedAd, requestId, listener);
                        // The ad is stored only after the listener call, so isReady for this unit
                        // still reports false while the listener runs. The loading flag is cleared
                        // last.
                        entry.setAd(rewardedAd);
                        entry.setRequestId(requestId);
                        RewardedAdCache.setLoading(UnitId, false, 0L);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        StringBuilder sb = new StringBuilder().append("admob loaded failed ==").append(RewardedAdAdapter.this.AchlorhydriaBurgeon()).append(" ;;").append(UnitId).append(";;errorCode=").append(loadAdError.getMessage());
                        StringBuilder sb2 = new StringBuilder().append(";;;;domain==").append(loadAdError.getDomain());
                        // The entry stays in the cache with no ad and loading cleared, so the next
                        // load call passes both checks and retries.
                        RewardedAdCache.setLoading(UnitId, false, 0L);
                        if (listener != null) {
                            listener.SproutfulHippopathology(context, RewardedAdAdapter.this.AchlorhydriaBurgeon(), RewardedAdAdapter.this.NewsmongerHydrophyton(), loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                        }
                        loadAdError.getCode();
                        DorsaRix.VestibularUnimpressibleness_2.VestibularUnimpressibleness.VestibularUnimpressibleness();
                    }
                });
            } catch (Exception e) {
                // Any exception or error from the cache or the SDK call is printed and swallowed.
                // The listener gets no failure call in that case.
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
