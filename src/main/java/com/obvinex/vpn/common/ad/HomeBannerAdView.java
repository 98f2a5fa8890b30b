/*
 * A FrameLayout that inflates a normal and a special banner container and hosts AdMob banners
 * sized from the parent's measured height. After the first global layout pass, initView computes
 * the ad size and then calls checkVpnStateToLoadBanner. initSpecialView builds the special banner
 * once the parent has height. Each AdView's tag holds a Boolean load flag: FALSE when created or
 * after a failed load, TRUE after onAdLoaded. loadBanner skips views that are loading or already
 * loaded, and destroyAdView destroys only views whose flag is FALSE. The view must be inflated
 * with an Activity context, since that context is cast to Activity.
 */
package com.obvinex.vpn.common.ad;

import com.obvinex.fast.vpn.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

import org.jetbrains.annotations.NotNull;

//admob广告视图类
public class HomeBannerAdView extends FrameLayout {

    /**
     * Its tag must hold a Boolean before loadBanner or destroyAdView reads it, since both unbox
     * the tag.
     */
    private AdView mNormalAdView;
    private AdView mSpecialAdView;
    /**
     * Last result of getInlineAdSizeWithLimitHeight; null while the parent has no height.
     */
    private AdSize mAdSize;

    private ViewGroup mNormalAdBannerContainer;
    private ViewGroup mSpecialAdBannerContainer;
    /**
     * One-shot hook for the normal slot, set by registerNormalAdListener and cleared after it
     * fires.
     */
    private AdListener mNormalAdListener;
    /**
     * One-shot hook: the special banner's onAdLoaded calls it and then clears it, so it must be
     * registered again before the next load.
     */
    private AdListener mSpecialAdListener;

    public HomeBannerAdView(Context context) {
        this(context, null);
    }

    public HomeBannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView runs exactly once per instance.
     */
    public HomeBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * defStyleRes is dropped; the call goes through the three-argument constructor.
     */
    public HomeBannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * Divides the parent's pixel height by the display density to get dp, returning SMART_BANNER
     * if the result is at least 1 and null otherwise. For example, a 150 px parent at density 3.0
     * gives 50, so SMART_BANNER; a parent not yet laid out has height 0 and gives null, as does
     * one under 1 dp after truncation.
     */
    private AdSize getInlineAdSizeWithLimitHeight(@NonNull Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // With no parent attached the height stays 0, which leads to null.
        View outerView = (View) getParent();
        int adHeight = 0;
        if (outerView != null) {
            adHeight = outerView.getHeight();
            int adWidth = outerView.getWidth();
        }
        int intHeight = (int) (adHeight / density);
        new StringBuilder().append("admob home getInlineAdSizeWithLimitHeight adsize height==").append(intHeight);
        if (intHeight > 0) {
            return AdSize.SMART_BANNER;
        }

        return null;
    }

    private void initNormalView(Activity activity) {

    }

    /**
     * Returns early until the parent has height. The AdView is built only while the field is null,
     * so later calls just refresh mAdSize. The new view starts with tag FALSE, gets its unit id
     * from HomeBannerAdUnitId, and is wired for paid, click, failure and load callbacks.
     */
    private void initSpecialView(Activity activity) {
        mAdSize = getInlineAdSizeWithLimitHeight(activity);
        if (mAdSize == null) {
            return;
        }
        if (mSpecialAdView == null) {
            mAdSize = getInlineAdSizeWithLimitHeight(activity);
            mSpecialAdView = new AdView(activity);
            mSpecialAdView.setTag(Boolean.FALSE);
            // getSpecialBannerAdUnitId returns a resource id, which is resolved here to the unit
            // id string.
            mSpecialAdView.setAdUnitId(activity.getResources().
                    getString(HomeBannerAdUnitId.getSpecialBannerAdUnitId()));
            mSpecialAdView.setAdSize(mAdSize);
            mSpecialAdView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                    // The unit id resource is looked up again when the event arrives, so the
                    // new-user branch is read at report time.
                    HomeBannerAdReporter.reportPaidEvent(getContext().getApplicationContext(),
                            HomeBannerAdUnitId.getSpecialBannerAdUnitId(),
                            adValue, mSpecialAdView.getResponseInfo());
                    new StringBuilder().append("admob home special banner onPaidEvent ==")
                            .append(mSpecialAdView.getAdUnitId()).append(";;adValue =").append(adValue.getValueMicros());
                }
            });
            mSpecialAdView.setAdListener(new AdListener() {

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    HomeBannerAdReporter.reportAdClicked(
                            getContext().getApplicationContext(),
                            HomeBannerAdUnitId.getSpecialBannerAdUnitId());
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    new StringBuilder().append("home spec banner load onAdFailedToLoad ==")
                            .append(mSpecialAdView.getAdUnitId()).append("=").append(loadAdError.getCode())
                            .append(";=").append(loadAdError.getMessage());
                    // Resetting to FALSE lets loadBanner try again and lets destroyAdView free
                    // this view.
                    mSpecialAdView.setTag(Boolean.FALSE);
                }


                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    new StringBuilder().append("admob home special banner onAdImpression ==")
                            .append(mSpecialAdView.getAdUnitId());
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    new StringBuilder().append("admob home special banner loaded successful ==")
                            .append(mSpecialAdView.getAdUnitId());
                    // Marks the view as loaded, so loadBanner will not reload it and destroyAdView
                    // will keep it.
                    mSpecialAdView.setTag(Boolean.TRUE);

                    if (mSpecialAdListener != null) {
                        mSpecialAdListener.onAdLoaded();
                        mSpecialAdListener = null;
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    new StringBuilder().append("admob home special banner onAdOpened ==")
                            .append(mSpecialAdView.getAdUnitId());
                }

            });
        }
    }


    //广告初始化
    private void initView(Context context) {
        // Inflating with this view as root makes both containers children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.home_ad_banner_container, this);
        mNormalAdBannerContainer = (ViewGroup) findViewById(
                R.id.fl_ad_banner_normal_container);
        mSpecialAdBannerContainer = (ViewGroup) findViewById(
                R.id.fl_ad_banner_special_container);

        try {
            //获取到当前的广告视图，以动态确定其尺寸
            this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);//只取一次
                    try {
                        // If the parent has no height, mAdSize is null and the call on it after
                        // checkVpnStateToLoadBanner throws; the catch prints the error so that
                        // layout carries on.
                        mAdSize = getInlineAdSizeWithLimitHeight((Activity) getContext());
                        checkVpnStateToLoadBanner((Activity) getContext());
                        new StringBuilder().append("admob home banner reset adSize width==").append(mAdSize.getWidth())
                                .append(";;isAutoHeight=").append(mAdSize.isAutoHeight());
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void checkVpnStateToLoadBanner(Activity activity) {

    }

    /**
     * Returns without loading for a null view, one already loading, or one whose tag says loaded.
     * Otherwise it starts a load through AdMobLoader, but only when AdUnitIds reports the unit id
     * as an AdMob id; any other id is left unloaded.
     */
    private void loadBanner(AdView adView, String tag) {
        if (adView == null) {
            return;
        }
        if (adView.isLoading()) {
            new StringBuilder().append(tag).append(" is loading");
            return;
        }
        if ((boolean) adView.getTag()) {
            new StringBuilder().append(tag).append(" is loaded");
            return;
        }

        new StringBuilder().append(tag).append(" start load with id==")
                .append(adView.getAdUnitId());

        boolean isAdMob = adutil.AdUnitIds
                .isAdMobUnitId(adView.getAdUnitId());
        if (isAdMob) {
            adload.AdMobLoader.INSTANCE.loadBanner(adView);
        }

    }

    public void showAdWithConnect() {
    }

    /**
     * Arms a one-shot listener that calls showAdWithConnect on the next special banner load; the
     * banner's onAdLoaded also clears the field after calling it.
     */
    private void registerSpecialAdListener() {
        mSpecialAdListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAdWithConnect();
                mSpecialAdListener = null;
            }
        };
    }

    /**
     * Same one-shot pattern for the normal slot, clearing itself after calling showAdWithConnect.
     */
    private void registerNormalAdListener() {
        mNormalAdListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAdWithConnect();
                mNormalAdListener = null;
            }
        };
    }


    /**
     * Destroys and drops only views whose tag is FALSE, so a loaded banner survives for later
     * display without a reload. Both containers are hidden either way. Example: special loaded
     * (TRUE) and normal failed (FALSE) keeps the special view and frees the normal one.
     */
    public void destroyAdView() {
        if (mSpecialAdView != null && !(boolean) mSpecialAdView.getTag()) {
            mSpecialAdView.destroy();
            mSpecialAdView = null;
        }
        if (mNormalAdView != null && !(boolean) mNormalAdView.getTag()) {
            mNormalAdView.destroy();
            mNormalAdView = null;
        }
        mNormalAdBannerContainer.setVisibility(GONE);
        mSpecialAdBannerContainer.setVisibility(GONE);
    }

    /**
     * Pauses whichever AdViews exist and hides this whole view, not only the two containers.
     */
    public void pauseAdView() {
        if (mSpecialAdView != null) {
            mSpecialAdView.pause();
        }
        if (mNormalAdView != null) {
            mNormalAdView.pause();
        }

        this.setVisibility(GONE);
    }


}
