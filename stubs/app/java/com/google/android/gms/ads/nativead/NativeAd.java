// Stand-in for com.google.android.gms.ads.nativead.NativeAd of the Google Mobile Ads SDK: a native
// ad whose texts name its unit; recordClick and destroy report to the loader's listener.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

public class NativeAd {
    private final String adUnitId;
    private final AdListener adListener;
    private boolean destroyed;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public String getHeadline() {
        return "Ad " + adUnitId;
    }

    public String getBody() {
        return adUnitId;
    }

    /**
     * A fixed text here; the SDK returns the call to action the served ad carries.
     */
    public String getCallToAction() {
        return "Open";
    }

    public void recordImpression() {
        if (adListener != null && !destroyed) {
            adListener.onAdImpression();
        }
    }

    public void performClick() {
        if (adListener != null && !destroyed) {
            adListener.onAdClicked();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
