// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of the Google Mobile Ads SDK (the served
// 19.0.1 has an older class of this name, with another form): loads with no network, shows on the
// blank AdActivity and pays its reward when the video is watched to the end, i.e. when the page
// stays open for the video's length.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenAds;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class RewardedAd {
    /** Length of the video. */
    public static final long VIDEO_MILLIS = 15_000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final RewardItem reward;
    private FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidEventListener;
    private boolean shown;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.reward = new Reward("coins", 1);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, RewardedAdLoadCallback callback) {
        FullScreenAds.load(adUnitId, new FullScreenAds.LoadResult() {
            @Override
            public void loaded() {
                callback.onAdLoaded(new RewardedAd(adUnitId));
            }

            @Override
            public void failed(LoadAdError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public RewardItem getRewardItem() {
        return reward;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (shown) {
            if (contentCallback != null) {
                contentCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown", FullScreenAds.DOMAIN));
            }
            return;
        }
        shown = true;
        FullScreenAds.show(activity, new FullScreenAds.Shown() {
            private final Runnable watchedToEnd = () -> {
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(reward);
                }
            };

            @Override
            public void opened(Activity page) {
                if (contentCallback != null) {
                    contentCallback.onAdShowedFullScreenContent();
                    contentCallback.onAdImpression();
                }
                MAIN.postDelayed(watchedToEnd, VIDEO_MILLIS);
            }

            @Override
            public void clicked() {
                if (contentCallback != null) {
                    contentCallback.onAdClicked();
                }
            }

            @Override
            public void closed() {
                // Closed before the end: no reward.
                MAIN.removeCallbacks(watchedToEnd);
                if (contentCallback != null) {
                    contentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    private static final class Reward implements RewardItem {
        private final String type;
        private final int amount;

        Reward(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public int getAmount() {
            return amount;
        }
    }
}
