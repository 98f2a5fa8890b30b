/*
 * Platform subclass that turns a push bean from PushAdLoader into a wrapped ad for the caller's
 * listener. A request runs only when no other is in progress. loading is set when a request starts
 * and cleared only in the loader's success or failure callback. Placement and cache key come from
 * the platform's own getters, not from the cacheKey argument.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import OtophoneIdolizer.SubtreesCarpocarpal_2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.listener.TelsaVioLoadListener;

public abstract class TelsaVioPushPlatform extends MarshbuckLocomotive.VestibularUnimpressibleness_2 {

    private boolean loading;
    private PushAdLoader adLoader;

    TelsaVioPushPlatform() {
    }

    private TelsaVioPlatformRequestHelper requestHelper = new TelsaVioPlatformRequestHelper();

    protected void handleLoadedBean(@NonNull Context context, TelsaVioPushBean telsaVioPushBean, final NeugkroschenEphebea.VestibularUnimpressibleness_2 loadListener) {
        if (telsaVioPushBean == null) {
            return;
        }
        // Fills the wrapper with the bean and three platform values, then with sort value, weight
        // and index from the inherited getters. The logo preload happens before the listener is
        // told.
        RowsFusspots.VestibularUnimpressibleness_2 videoAd = new RowsFusspots.VestibularUnimpressibleness_2();
        videoAd.IllegalizationCyllosis(telsaVioPushBean,
                NewsmongerHydrophyton(),
                AchlorhydriaBurgeon(),
                NonradicnessAnality());
        videoAd.setSortValue(MarmatiteUntwining());
        videoAd.setWeight(IxviNor());
        videoAd.setSortIndex(SproutfulHippopathology());
        SubtreesCarpocarpal_2.MarmatiteUntwining(context, telsaVioPushBean.getLogoUrl(), true);
        if (loadListener != null)
            loadListener.VestibularUnimpressibleness(context, videoAd, AchlorhydriaBurgeon(), NonradicnessAnality());
    }

    @Override
    public void VestibularUnimpressibleness(final Context context, final NeugkroschenEphebea.VestibularUnimpressibleness_2 loadListener, String cacheKey) {
        if (loading) {
            return;
        }
        loading = true;
        // placementId comes from SproutfulHippopathology() and cacheKey from
        // NewsmongerHydrophyton().
        requestHelper.request(context, SproutfulHippopathology(), NewsmongerHydrophyton(),
                loadListener);
    }

    private class TelsaVioPlatformRequestHelper {

        private void request(@NonNull final Context context, int placementId, String cacheKey,
                             @NonNull final NeugkroschenEphebea.VestibularUnimpressibleness_2 loadListener) {
            // An empty cache key returns before the loader runs, so no callback clears loading.
            if (TextUtils.isEmpty(cacheKey)) {
                return;
            }
            // One loader is kept per platform, and each request replaces its listener.
            if (adLoader == null) {
                adLoader = new PushAdLoader();
            }
            adLoader.setLoadListener(new TelsaVioLoadListener() {
                @Override
                public void onLoad(TelsaVioPushBean bean) {
                    loading = false;
                    handleLoadedBean(context, bean, loadListener);
                }


                @Override
                public void onLoadFailed() {
                    loading = false;
                }
            });
            adLoader.load(context, placementId);
        }
    }
}
