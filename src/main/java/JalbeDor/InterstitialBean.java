/*
 * Wraps a loaded interstitial ad in the shared ad-bean model and drives its display. setAdInfo
 * stores the ad with its unit id, source name and priority, and stamps the load time. isLoaded
 * treats the bean as usable only while that stamp is within the configured refresh interval.
 * loadAd requires an Activity and shows the ad. It first attaches callbacks that report each
 * click, dismissal, show failure, show and paid event to the DorsaRix reporters and then to the
 * optional listener. setHostVisible always drops the bean from AdRegistry, and when the host is in
 * the foreground it hands an expired-style copy on for reuse.
 */
package JalbeDor;

import ZenviLio.AchlorhydriaBurgeon_2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

public class InterstitialBean
        extends com.telsavio.telsavio.ad.bean.BaseAdBean<NeugkroschenEphebea.NonradicnessAnality_2, InterstitialAd> {
    /**
     * Does nothing when no ad is held, so neither the reporters nor the listener hear anything.
     * Callbacks are attached before show so that the first events are not missed.
     */
    private void showAd(final Activity activity, final String key, final NeugkroschenEphebea.NonradicnessAnality_2 listener) {
        Objects.requireNonNull(activity);
        if (data != null) {

            ((InterstitialAd) data).setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Every report passes the priority as a string plus the caller's key; the
                    // listener is optional and is told afterwards.
                    DorsaRix.SproutfulHippopathology_2.VestibularUnimpressibleness("admob", activity.getApplicationContext(),
                            placementId, sourceName, posId, String.valueOf(getPriority()), key);
                    if (listener != null) {
                        listener.VestibularUnimpressibleness(posId, sourceName, placementId);
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    super.onAdDismissedFullScreenContent();

                    // Dismissal and show reports pass both the posId field and getPosId(), unlike
                    // the click and failure reports.
                    DorsaRix.SproutfulHippopathology_2.SproutfulHippopathology("admob", activity.getApplicationContext(),
                            placementId, sourceName, posId, getPosId(),
                            String.valueOf(getPriority()), key);

                    if (listener != null) {
                        listener.NonradicnessAnality(posId, sourceName, placementId);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Called when fullscreen content failed to show.

                    super.onAdFailedToShowFullScreenContent(adError);
                    // The SDK's error code and message go to both the reporter and the listener,
                    // so callers can tell failure causes apart.
                    DorsaRix.SproutfulHippopathology_2.IxviNor("admob", activity.getApplicationContext(),
                            placementId, sourceName, posId, String.valueOf(getPriority()),
                            key, adError.getCode(), adError.getMessage());
                    if (listener != null) {
                        listener.PebbleQuodlibetarian(posId, sourceName, placementId,
                                adError.getCode(), adError.getMessage());
                    }
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    super.onAdShowedFullScreenContent();
                    DorsaRix.SproutfulHippopathology_2.AchlorhydriaBurgeon("admob", activity.getApplicationContext(),
                            placementId, sourceName, posId, getPosId(),
                            String.valueOf(getPriority()), key);
                    if (listener != null) {
                        listener.NewsmongerHydrophyton(posId, sourceName, placementId);
                    }
                }
            });
            ((InterstitialAd) data).setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    // Revenue reporting reads the response info from the held ad at the moment the
                    // paid event fires.
                    DorsaRix.NonradicnessAnality_2.NonradicnessAnality("admob", activity.getApplicationContext(), placementId, key, sourceName,
                            posId, String.valueOf(getPriority()), adValue, ((InterstitialAd) data).getResponseInfo());
                }
            });
            // Any exception or error thrown by show is only printed. In that case no failure
            // callback reaches the listener from this path.
            try {
                ((InterstitialAd) data).show(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadAd(Context context, String key, NeugkroschenEphebea.NonradicnessAnality_2 adPresenter) {
        // Despite its name, this method shows an already-loaded ad. Any non-Activity context
        // raises ClassCastException before anything is shown.
        if (context instanceof Activity) {
            showAd((Activity) context, key, adPresenter);
        } else {
            throw new ClassCastException("Ad show must use activity context");
        }
    }

    @Override
    public boolean isLoaded(Context context) {
        if (!super.isLoaded(context)) {
            return false;
        }
        if (data == null) {
            return false;
        }
        // For example, with a 1,800,000 ms refresh interval, an ad loaded 1,200,000 ms ago counts
        // as loaded, and one loaded 1,900,000 ms ago does not.
        return System.currentTimeMillis() - loadTime
                <= GarneRen.AdConfigManager.getInstance().getRefreshIntervalMillis();
    }

    @Override
    public void setHostVisible(Context context, boolean background) {
        // Removal runs before the background check, so the bean leaves the registry even when the
        // host goes to the background.
        AdRegistry.remove(getPlacementId(), posId);
        if (background) {
            return;
        }
        if (data == null) {
            return;
        }
        // A copy is passed on rather than this bean. The copy's longer validity window and renamed
        // source keep it separate from fresh ads.
        InterstitialBeanCopy bean = new InterstitialBeanCopy();
        bean.copyFrom(this);
        AchlorhydriaBurgeon_2.NonradicnessAnality().VestibularUnimpressibleness(context, bean);
    }

    /**
     * Also stamps the load time, which the age check in isLoaded measures from.
     */
    public void setAdInfo(InterstitialAd obj, String adUnitId, String category, int priority) {
        placementId = adUnitId;
        sourceName = category;
        this.priority = priority;
        loadTime = System.currentTimeMillis();
        data = obj;
    }
}
