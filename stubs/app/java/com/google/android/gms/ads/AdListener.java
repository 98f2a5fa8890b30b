// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK (the served 19.0.1
// has it without the LoadAdError form of onAdFailedToLoad; the int form is kept for its classes).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
