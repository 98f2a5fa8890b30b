// Part of the Google Mobile Ads stand-in (no such class in the SDK): what its interstitial and rewarded
// ads share, their unit and callbacks, and a page that shows once and reports to the content callback.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback contentCallback;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    /** This stand-in earns nothing, so it has no paid events to report. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    /**
     * Always null in this stub; the SDK's full-screen ads give the ResponseInfo of the load that
     * produced them.
     */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    /**
     * Opens the ad's page; a second show is reported as failed. onOpened runs once the page is up,
     * onClosed when it goes, before the dismissal is reported.
     */
    protected void showPage(Activity activity, Runnable onOpened, Runnable onClosed) {
        if (shown) {
            if (contentCallback != null) {
                contentCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown", FullScreenAds.DOMAIN));
            }
            return;
        }
        shown = true;
        FullScreenAds.show(activity, new FullScreenAds.Shown() {
            @Override
            public void opened(Activity page) {
                if (contentCallback != null) {
                    contentCallback.onAdShowedFullScreenContent();
                    contentCallback.onAdImpression();
                }
                onOpened.run();
            }

            @Override
            public void clicked() {
                if (contentCallback != null) {
                    contentCallback.onAdClicked();
                }
            }

            @Override
            public void closed() {
                onClosed.run();
                if (contentCallback != null) {
                    contentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
