/*
 * A home-screen widget for earning extra VPN time through a video ad. The constructor inflates the
 * layout and wires one click handler. A tap first requires the VPN state stored in MMKVStore to be
 * Connected or Stopping; otherwise it shows a toast and, on HomeActivity, starts a connection. A
 * tap that passes either runs showRewardAd, whose callback then calls requestVideoResultReward, or
 * calls requestVideoResultReward directly. requestVideoResultReward shows the host's loading UI
 * and passes a wait time to a shared request. initVM must be called so that results hide that
 * loading UI, extend the rest timer and show the result dialog.
 */
package com.obvinex.vpn.gottime.widget;

import ClocksmithLaxism.SproutfulHippopathology_2;

import MiveTia.NonradicnessAnality_2;

import FenleVo.NewsmongerHydrophyton_2;

import PresubsistJuridically.AchlorhydriaBurgeon_2;
import PresubsistJuridically.PebbleQuodlibetarian_2;

import JalreTor.MarmatiteUntwining_2;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ToastUtils;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.HomeActivity;
import com.obvinex.vpn.common.ui.CommonActivity;
import com.obvinex.vpn.dialog.time.TimeResultDialogFragment;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;
import com.telsavio.handler.VestibularUnimpressibleness_2;

/**
 * Both child views are looked up in initUI, so the click handler and setVideoText rely on the
 * constructor having finished.
 */
public class VpnVideoAdRewardHomeView extends FrameLayout {
    private ViewGroup mLlGetVipReadyStatus;
    private TextView mTvRewardVideoTime;

    public VpnVideoAdRewardHomeView(@NonNull Context context) {
        this(context, null);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context,  AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context,  AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // initUI must run before initEvent, because initEvent attaches its listener to the view
        // that initUI looks up; swapping them would throw a NullPointerException.
        initUI();
        initEvent();
        initData();
    }

    private void initData() {

    }

    private void initEvent() {
        mLlGetVipReadyStatus.setOnClickListener(view -> {
            // Stopping is accepted the same way as Connected, so a tap proceeds while the tunnel
            // is shutting down.
            if (MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal() != BaseService.State.Connected && MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal() != BaseService.State.Stopping) {
                ToastUtils.showShort("please connected vpn first");
                // Only a HomeActivity host gets an automatic connection attempt; any other host
                // only shows the toast.
                if (getContext() instanceof HomeActivity) {
                    ((HomeActivity) getContext()).startConnect(false, false);
                }
                return;
            }

            // When JalmeVel returns true the tap stops here, and no ad is shown or
            // requested.
            if (getContext() instanceof HomeActivity) {
                if (((HomeActivity) getContext()).checkBusy()) {
                    return;
                }

                ((HomeActivity) getContext()).hideAddTimeGuide();
            }

            // The host context is cast to Activity here and below, so this view must be inflated
            // with an Activity context or the tap throws ClassCastException.
            if (NonradicnessAnality_2.IsandrousAmphicondylous((Activity) getContext())) {
                showRewardAd();

                AchlorhydriaBurgeon_2.NonradicnessAnality(getContext());
            } else {
                NonradicnessAnality_2.EpistlesBefanned((Activity) getContext(), "ad_scenes_get_more_time");

                // false is passed as fromSource because no ad callback supplied a reward result on
                // this path.
                requestVideoResultReward(false, (Activity) getContext());
            }
        });
    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_vpn_time_home_container, this);

        mLlGetVipReadyStatus = findViewById(R.id.ll_get_vip_video);
        mTvRewardVideoTime = findViewById(R.id.tv_get_vip_video_reward);
    }

    public void setVideoText(String text) {
        mTvRewardVideoTime.setText(text);
    }

    public void setClickListenerFromSource(boolean fromListSource) {
        // The static flag is written before the simulated tap so the click path sees it; while the
        // button is not VISIBLE only the flag changes and no tap happens.
        PebbleQuodlibetarian_2.VestibularUnimpressibleness = fromListSource;
        if (mLlGetVipReadyStatus.getVisibility() == View.VISIBLE) {
            mLlGetVipReadyStatus.performClick();
        }
    }

    public void initVM(IllegitimationTriskaidekaphobe.SproutfulHippopathology_2 vm, @NonNull LifecycleOwner lifecycleOwner) {
        // Each emission is delivered only while lifecycleOwner is active and stops when it is
        // destroyed, which is standard LiveData behaviour.
        vm.IxviNor().observe(lifecycleOwner, (MarmatiteUntwining_2 data) -> {
            if (getContext() instanceof CommonActivity) {
                ((CommonActivity)getContext()).hideLoading();
            }

            // Granted time is added whether or not the screen is resumed.
            if (data != null && data.NonradicnessAnality()) {
                VelveLor.RestTimerController.getInstance().extendRest(NewsmongerHydrophyton_2.MarmatiteUntwining().PebbleQuodlibetarian().getVpnTimeVideoSec());
            }

            // Results that arrive while the owner is not RESUMED never show a dialog, even later,
            // although their time was already added above.
            if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                return;
            }

            if (data != null && data.NonradicnessAnality()) {
                SproutfulHippopathology_2 result = (SproutfulHippopathology_2) data.SproutfulHippopathology();
                AppCompatActivity activity = (AppCompatActivity) getContext();

                // The dialog shows the same getVpnTimeVideoSec value that was just passed to
                // extendRest.
                TimeResultDialogFragment.show(activity.getSupportFragmentManager(), NewsmongerHydrophyton_2.MarmatiteUntwining().PebbleQuodlibetarian().getVpnTimeVideoSec());
            }
        });
    }

    private void requestVideoResultReward(boolean fromSource, Activity activity) {
        long waitAdTime;
        // Example: when both checks are true the wait is 2000 ms; if either is false the wait is
        // 5000 ms and an interstitial with the scene "video_result" is requested first.
        if (NonradicnessAnality_2.IsandrousAmphicondylous(activity) && MiveTia.InterstitialAdManager.isAnyReady(activity)) {
            waitAdTime = 2000L;
        } else {
            waitAdTime = 5000L;

            NonradicnessAnality_2.EpistlesBefanned(activity, "ad_scenes_get_more_time");
            MiveTia.InterstitialAdManager.requestAd(activity, "video_result");
        }

        // The loading UI shown here is hidden only by the initVM observer, so without initVM it
        // stays visible.
        if (getContext() instanceof CommonActivity) {
            ((CommonActivity) getContext()).showLoading();
        }

        // fromSource and waitAdTime are both passed on to the singleton's IxviNor.
        AdsorbentSupplement.NewsmongerHydrophyton_2.NewsmongerHydrophyton().IxviNor(fromSource, waitAdTime);
    }

    private void showRewardAd() {
        // PebbleQuodlibetarian_2.PebbleQuodlibetarian runs before the ad call and
        // PebbleQuodlibetarian_2.IxviNor runs in its callback, so they bracket each ad shown here.
        PebbleQuodlibetarian_2.PebbleQuodlibetarian(getContext());

        NonradicnessAnality_2.AsiatizeBabble((AppCompatActivity) getContext(), "ad_scenes_get_more_time",
                new VestibularUnimpressibleness_2() {
                    @Override
                    public void VestibularUnimpressibleness(boolean isReward, long biddingPrice, long adCacheTime,
                            Activity activity) {
                        PebbleQuodlibetarian_2.IxviNor(getContext());
                        // isReward becomes fromSource, and the callback's own activity is used
                        // rather than getContext; biddingPrice and adCacheTime are not read.
                        requestVideoResultReward(isReward, activity);
                    }
                }, null);
    }
}
