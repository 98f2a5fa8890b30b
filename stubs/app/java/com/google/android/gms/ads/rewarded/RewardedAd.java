// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of the Google Mobile Ads SDK (the served
// 19.0.1 has an older class of this name, with another form): loads with no network, shows on the
// blank AdActivity and pays its reward when the video is watched to the end, i.e. when the page
// stays open for the video's length.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class RewardedAd extends FullScreenAd {
    /** Length of the video. */
    public static final long VIDEO_MILLIS = 15_000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RewardItem reward;

    private RewardedAd(String adUnitId) {
        super(adUnitId);
        // Every ad here pays a fixed 1 of "coins"; in the SDK the reward item carries the type and
        // amount set for the ad unit.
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

    public RewardItem getRewardItem() {
        return reward;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Runnable watchedToEnd = () -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(reward);
            }
        };
        // Closed before the end: no reward.
        showPage(activity, () -> MAIN.postDelayed(watchedToEnd, VIDEO_MILLIS), () -> MAIN.removeCallbacks(watchedToEnd));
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
