/*
 * Wraps a loaded AdMob native ad as an ad bean with its placement id, source name, priority and
 * load time. Displaying it copies the ad and its ids into static fields and registers the show
 * callback under the placement id, so the loader's close and click events can find it, then hands
 * off to the native-ad activity. The bean counts as loaded only within the configured refresh
 * interval, and showing its host removes its load state from the shared registry.
 */
package CalnoVio;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telsavio.telsavio.ad.ui.activity.NativeAdActivity;

/**
 * @description: admob封装的ad对象
 */
public class SproutfulHippopathology_2 extends com.telsavio.telsavio.ad.bean.AbstractAdBean<NativeAd> {

    /**
     * Static slots describing the ad last handed to display; the loader reads RarifyUnthanked when
     * reporting close and click.
     */
    public static String RarifyUnthanked;
    public static NativeAd IsandrousAmphicondylous;
    public static String ChildbedsBiquadrantal;
    public static String SislowetNonadhesive;

    /**
     * Clears the displayed ad and stores a null callback for the type id, so later events for it
     * find no callback.
     */
    public static void IllegalizationCyllosis(String typeID) {
        IsandrousAmphicondylous = null;
        NewsmongerHydrophyton_2.GersumOvereasily(typeID, null);
    }

    public void AmphoraOphichthyoid(NativeAd nativeAd, String adPosition, String adPlatform, int adType) {
        this.data = nativeAd;
        this.placementId = adPosition;
        this.sourceName = adPlatform;
        this.priority = adType;
        this.loadTime = System.currentTimeMillis();
    }

    public void AsiatizeBabble(Context context, NeugkroschenEphebea.NonradicnessAnality_2 callback) {
        if (data == null) {
            return;
        }
        // The statics and the callback are all set before the hand-off to the activity below.
        SproutfulHippopathology_2.IsandrousAmphicondylous = data;
        NewsmongerHydrophyton_2.GersumOvereasily(getPlacementId(), callback);
        SproutfulHippopathology_2.RarifyUnthanked = getPosId();
        SproutfulHippopathology_2.ChildbedsBiquadrantal = getSourceName();
        SproutfulHippopathology_2.SislowetNonadhesive = getPlacementId();
        NativeAdActivity.TrinoctileBlameably(context);
    }

    @Override
    public void loadAd(Context context, String positionID, NeugkroschenEphebea.NonradicnessAnality_2 callback) {
        // positionID is ignored; display uses the placement id recorded at load time.
        AsiatizeBabble(context, callback);
    }

    @Override
    public boolean isLoaded(Context context) {
        if (!super.isLoaded(context)) {
            return false;
        }
        if (data == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        long duration = GarneRen.AdConfigManager.getInstance().getRefreshIntervalMillis();
        // Example: loaded at 1,000 ms with a 60,000 ms interval, the bean counts as loaded through
        // 61,000 ms inclusive and stale after that.
        return now - loadTime <= duration;
    }

    @Override
    public void setHostVisible(Context context, boolean haveAd) {
        super.setHostVisible(context,haveAd);
        // Drops the shared state only if it still belongs to this bean's request id or has none,
        // leaving a newer load for the same unit intact.
        NewsmongerHydrophyton_2.SubtreesCarpocarpal(getPlacementId(), posId);
    }
}
