/*
 * A loaded in-house push ad. IllegalizationCyllosis fills it from a push bean, and loadAd shows
 * that creative full screen in NativeAdActivity.
 */
package RowsFusspots;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telsavio.telsavio.ad.bean.BaseAdBean;
import com.telsavio.telsavio.ad.platform.telsavio.PushAdCache;
import com.telsavio.telsavio.ad.platform.telsavio.PushConstants;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.ui.activity.NativeAdActivity;

/**
 * A loaded house push ad: its creative, shown full screen on the native-ad page.
 */
public class VestibularUnimpressibleness_2 extends BaseAdBean<NeugkroschenEphebea.NonradicnessAnality_2, TelsaVioPushBean> {

    /**
     * Stores the bean as the ad data and the unit id, platform and type as placement, source and
     * priority. It also stamps the load time in wall-clock milliseconds.
     */
    public void IllegalizationCyllosis(TelsaVioPushBean bean, String adUnitId, String adPlatform, int adType) {
        data = bean;
        placementId = adUnitId;
        sourceName = adPlatform;
        priority = adType;
        loadTime = System.currentTimeMillis();
    }

    /** Shows the creative; the listener hears of its show, click and close. */
    @Override
    public void loadAd(Context context, String scene, NeugkroschenEphebea.NonradicnessAnality_2 listener) {
        // With no bean loaded, nothing is shown and no listener is registered.
        if (data == null) {
            return;
        }
        // The listener is handed to the PushAdCache singleton before the screen opens, so it is
        // already in place when the activity starts.
        PushAdCache.getInstance().setListener(listener);
        // The shown mark is keyed by getPriority() and the creative's cid. The priority here is
        // the adType that IllegalizationCyllosis stored.
        PushAdCache.getInstance().markShown(PushAdCache.getInstance().buildKey(getPriority(), data.getCid()));
        Intent intent = new Intent(context, NativeAdActivity.class)
                .putExtra(PushConstants.PUSH_BEAN_KEY, data)
                .putExtra(NativeAdActivity.EXTRA_POS_ID, getPosId())
                .putExtra(NativeAdActivity.EXTRA_PLATFORM, getSourceName())
                .putExtra(NativeAdActivity.EXTRA_UNIT_ID, getPlacementId());
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start the screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
