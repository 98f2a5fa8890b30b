/*
 * Shows two controls for adding VPN connection time: a normal button that requests time directly,
 * and a premium button whose click handling is handed to VpnVideoAdRewardHomeView. Construction
 * inflates the layout, wires the click listeners and then subscribes to ViewModels scoped to the
 * activity, so the view must be created with an AppCompatActivity as its context. A normal click
 * leads to getNormalTime, which shows a loading dialog and starts the request. The result arrives
 * through the SproutfulHippopathology_2 LiveData, which hides the dialog, extends the rest timer
 * on code 0 and refreshes the countdown text. Remaining seconds from
 * AdsorbentSupplement.NewsmongerHydrophyton_2 decide whether the normal button is clickable, and
 * are rechecked on each MarmatiteUntwining emission and in onResume.
 */
package com.obvinex.vpn.gottime;

import AdsorbentSupplement.PebbleQuodlibetarian_2;

import ClocksmithLaxism.VestibularUnimpressibleness_2;

import FenleVo.NewsmongerHydrophyton_2;

import home.HomeHelper;

import IllegitimationTriskaidekaphobe.SproutfulHippopathology_2;

import PresubsistJuridically.AchlorhydriaBurgeon_2;

import JalreTor.MarmatiteUntwining_2;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.HomeActivity;
import com.obvinex.vpn.common.bean.CloudConfigResponse;
import com.obvinex.vpn.common.ui.LoadingDialogFragment;
import com.obvinex.vpn.dialog.time.TimeResultDialogFragment;
import com.obvinex.vpn.gottime.widget.VpnVideoAdRewardHomeView;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;

public class AddConnectTimeItemView extends RelativeLayout {

    private ViewGroup mGetNormalBtn;
    private VpnVideoAdRewardHomeView mGetPremiumBtn;
    private TextView mTvVpnTimeNormal;
    private LoadingDialogFragment mLoadingDialogFragment;
    /**
     * Stops myShowLoading from showing the dialog twice; myHideLoading and the dialog's dismiss
     * listener both clear it.
     */
    private boolean mIsPageLoading;
    /**
     * Holds the constructor's context cast to AppCompatActivity; it serves as the ViewModel store
     * and lifecycle owner for every observer below, so any other kind of context throws
     * ClassCastException in initUI.
     */
    private AppCompatActivity mHomeActivity;
    private SproutfulHippopathology_2 mCreditViewModel;

    /**
     * Each constructor calls initUI after super, so the view is set up the same way whether it is
     * built in code or inflated from XML.
     */
    public AddConnectTimeItemView(Context context) {
        super(context);
        initUI(context);
    }

    public AddConnectTimeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public AddConnectTimeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public AddConnectTimeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    private void initEvent() {

        mGetNormalBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Time can only be requested while the service state read from MMKVStore is
                // Connected or Stopping; any other state shows a toast and, inside HomeActivity,
                // starts a connection instead.
                if (MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal() == BaseService.State.Connected ||
                        MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal() == BaseService.State.Stopping) {

                    if (getContext() instanceof HomeActivity) {
                        // When checkBusy returns true, the click ends before the guide is hidden
                        // or any request is made.
                        if (((HomeActivity) getContext()).checkBusy()) {
                            return;
                        }
                        ((HomeActivity) getContext()).hideAddTimeGuide();
                    }
                    // Passing false stores jumpAfterTimeEscape as false in
                    // PresubsistJuridically.PebbleQuodlibetarian_2.VestibularUnimpressibleness.
                    getNormalTime(AddConnectTimeItemView.this.getContext(), false);

                } else {
                    ToastUtils.showShort("please connected vpn first");
                    if (getContext() instanceof HomeActivity) {
                        ((HomeActivity) getContext()).startConnect(false,false);
                    }
                }

            }
        });

        mGetPremiumBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHomeActivity instanceof HomeActivity) {
                    ((HomeActivity) mHomeActivity).hideAddTimeGuide();
                }

                // The premium button does its own work through setClickListenerFromSource(false);
                // this listener only hides the guide before calling it.
                mGetPremiumBtn.setClickListenerFromSource(false);
            }
        });

    }

    private void initUI(Context context) {

        // The cast comes first because initVM relies on mHomeActivity as its owner.
        mHomeActivity = (AppCompatActivity) context;

        // Inflating with this view as the root attaches the layout's children here, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_add_connect_time_item, this);

        mGetPremiumBtn = findViewById(R.id.add_connect_time_premium_btn);
        mGetNormalBtn = findViewById(R.id.ll_add_connect_time_normal_btn);
        mTvVpnTimeNormal = findViewById(R.id.add_connect_time_normal_btn);
        // initEvent has to follow the lookups because it dereferences both buttons, and initVM
        // comes last because it also uses them.
        initEvent();

        initVM();
    }

    private void initVM() {

        // A provider keyed on the activity returns one shared instance, so mGetPremiumBtn receives
        // this same object later in initVM.
        mCreditViewModel = new ViewModelProvider(mHomeActivity).get(SproutfulHippopathology_2.class);
        mCreditViewModel.MarmatiteUntwining().observe(mHomeActivity, new Observer<MarmatiteUntwining_2<VestibularUnimpressibleness_2>>() {
            @Override
            public void onChanged(MarmatiteUntwining_2<VestibularUnimpressibleness_2> unknownWrapper) {
                // Every result, success or error, closes the loading dialog.
                myHideLoading();
                int code = unknownWrapper.VestibularUnimpressibleness();
                // Granted time is added whether or not the activity is resumed.
                if (code == 0) {
                    VelveLor.RestTimerController.getInstance().extendRest(
                            NewsmongerHydrophyton_2.MarmatiteUntwining().PebbleQuodlibetarian().getVpnTimeNormalSec()
                    );
                }
                // When the activity is not resumed, dialogs, toasts and the countdown refresh are
                // skipped, and only the time extension above has run.
                if (mHomeActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                    return;
                }

                // Code 0 shows the result dialog and then takes the 7/8 path; 7 only refreshes the
                // countdown; 8 refreshes it and also shows a wait toast; -17 shows a network
                // toast; every other code shows a generic error toast.
                switch (code) {

                    case 0:
                        PresubsistJuridically.PebbleQuodlibetarian_2.NewsmongerHydrophyton(mHomeActivity);

                        TimeResultDialogFragment.show(mHomeActivity.getSupportFragmentManager(),
                                NewsmongerHydrophyton_2.MarmatiteUntwining().PebbleQuodlibetarian().getVpnTimeNormalSec());

                        // falls through to refresh the countdown
                    case 7:
                    case 8:

                        // The countdown end is now plus the result's seconds converted to
                        // milliseconds; a value of 30, for example, gives now + 30000 ms. The
                        // 1000L literal makes the product a long.
                        PebbleQuodlibetarian_2.SproutfulHippopathology().SubtreesCarpocarpal(mTvVpnTimeNormal,
                                WellaLio.ViewTracker.now() + unknownWrapper.SproutfulHippopathology().VestibularUnimpressibleness() * 1000L);

                        if (code == 8) {
                            Toast.makeText(mHomeActivity, "Wait a moment please", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case -17:
                        Toast.makeText(mHomeActivity, "Network Error", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(mHomeActivity, "Something Error", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Gives the premium button the shared ViewModel and the activity so that it observes the
        // same source.
        mGetPremiumBtn.initVM(mCreditViewModel, mHomeActivity);

        IllegitimationTriskaidekaphobe.VestibularUnimpressibleness_2 mRewardViewModel = new ViewModelProvider(mHomeActivity).get(IllegitimationTriskaidekaphobe.VestibularUnimpressibleness_2.class);
        mRewardViewModel.IxviNor().observe(mHomeActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The normal text view becomes clickable only when AchlorhydriaBurgeon() is true
                // at the moment of emission; otherwise its clickability is left unchanged.
                if (AdsorbentSupplement.NewsmongerHydrophyton_2.NewsmongerHydrophyton().AchlorhydriaBurgeon()) {
                    mTvVpnTimeNormal.setClickable(true);
                }
            }
        });

        mRewardViewModel.MarmatiteUntwining().observe(mHomeActivity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                // When leftSec is 0 or less, true is passed, which restores the "+ time" label and
                // makes the button clickable; a positive value such as 12 shows
                // PebbleQuodlibetarian(12) + " s" and makes the button unclickable.
                long leftSec = AdsorbentSupplement.NewsmongerHydrophyton_2.NewsmongerHydrophyton().PebbleQuodlibetarian();

                updateBoxStatus(leftSec <= 0, FluidizesNonconsent.PebbleQuodlibetarian_2.PebbleQuodlibetarian(leftSec) + " s");
            }
        });

        ViewModelProvider mConfigViewModel = new ViewModelProvider(mHomeActivity);
        FenleVo.CloudConfigViewModel mConfigViewModel2 = mConfigViewModel.get(FenleVo.CloudConfigViewModel.class);
        mConfigViewModel2.getConfigLoaded().observe(mHomeActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Runs whenever the loaded flag emits; the labels put "+" before the normal and
                // video seconds as formatted by NewsmongerHydrophyton.
                CloudConfigResponse mConfig = NewsmongerHydrophyton_2.MarmatiteUntwining().PebbleQuodlibetarian();

                updateBoxStatus(AdsorbentSupplement.NewsmongerHydrophyton_2.NewsmongerHydrophyton().AchlorhydriaBurgeon(), "");
                mTvVpnTimeNormal.setText("+" + FluidizesNonconsent.PebbleQuodlibetarian_2.NewsmongerHydrophyton(mConfig.getVpnTimeNormalSec()));
                getGetPremiumBtn().setVideoText("+" + FluidizesNonconsent.PebbleQuodlibetarian_2.NewsmongerHydrophyton(mConfig.getVpnTimeVideoSec()));

            }
        });

    }

    private void updateBoxStatus(boolean isProtectAdCD, String strTime) {

        if (TextUtils.isEmpty(strTime)) {
            return;
        }

        // When true, the label is rebuilt from the current config's normal seconds with a "+ "
        // prefix and the button accepts clicks again; when false, the button is disabled and the
        // given countdown text is shown.
        if (isProtectAdCD) {
            CloudConfigResponse mConfig = NewsmongerHydrophyton_2.MarmatiteUntwining().PebbleQuodlibetarian();
            mTvVpnTimeNormal.setText("+ " + FluidizesNonconsent.PebbleQuodlibetarian_2.NewsmongerHydrophyton(mConfig.getVpnTimeNormalSec()));
            mGetNormalBtn.setClickable(true);
        } else {
            mGetNormalBtn.setClickable(false);
            mTvVpnTimeNormal.setText(strTime);
        }

    }

    public ViewGroup getGetNormal() {
        return mGetNormalBtn;
    }

    public VpnVideoAdRewardHomeView getGetPremiumBtn() {
        return mGetPremiumBtn;
    }

    /**
     * The steps run in order: hide the guide, record the flag, stop with a toast if
     * AchlorhydriaBurgeon() is false, settle on an escape time, pass it to NonradicnessAnality,
     * show the loading dialog, and finally call AchlorhydriaBurgeon_2.SproutfulHippopathology.
     */
    public void getNormalTime(Context context, boolean jumpAfterTimeEscape) {

        if (mHomeActivity instanceof HomeActivity) {
            HomeHelper.hideAddTimeGuide((HomeActivity) mHomeActivity);
        }

        // The flag is stored before the check below, so it is set even when the method returns
        // early.
        PresubsistJuridically.PebbleQuodlibetarian_2.VestibularUnimpressibleness = jumpAfterTimeEscape;
        if (!AdsorbentSupplement.NewsmongerHydrophyton_2.NewsmongerHydrophyton().AchlorhydriaBurgeon()) {
            Toast.makeText(context, "Wait a moment please", Toast.LENGTH_SHORT).show();
            return;
        }

        long escapeTime = 2000L;
        PresubsistJuridically.PebbleQuodlibetarian_2.SproutfulHippopathology(context);
        // When no interstitial is ready, one is requested and the escape time grows from 2000 ms
        // to 5000 ms.
        if (!MiveTia.InterstitialAdManager.isAnyReady(context)) {
            MiveTia.InterstitialAdManager.requestAd(context, "");
            escapeTime = 5000L;
        }
        AdsorbentSupplement.NewsmongerHydrophyton_2.NewsmongerHydrophyton().NonradicnessAnality(escapeTime);
        myShowLoading(mHomeActivity);

        AchlorhydriaBurgeon_2.SproutfulHippopathology(context);
    }

    //隐藏loading dialog
    public void myHideLoading() {
        // Only a dialog that is currently shown is dismissed, but the flag is reset in every case
        // so that a later myShowLoading can show the dialog again.
        if (mLoadingDialogFragment != null) {
            if (mLoadingDialogFragment.isShowing())
                mLoadingDialogFragment.dismiss();
        }
        mIsPageLoading = false;
    }

    //展示loading dialog
    public void myShowLoading(AppCompatActivity activity) {
        if (mIsPageLoading) {
            return;
        }
        // The dialog is created once and reused; its dismiss listener clears the flag however the
        // dialog closes.
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = new LoadingDialogFragment();
            mLoadingDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mIsPageLoading = false;
                }
            });
        }
        // If showNow throws, the throwable is printed and the flag stays false, so the next call
        // tries again.
        try {
            if (activity != null) {
                mLoadingDialogFragment.showNow(activity.getSupportFragmentManager(), "");
                mIsPageLoading = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * Must be called by the host; it repeats the countdown check made by the MarmatiteUntwining
     * observer, so the button state is current after returning to the screen.
     */
    public void onResume() {
        long leftSec = AdsorbentSupplement.NewsmongerHydrophyton_2.NewsmongerHydrophyton().PebbleQuodlibetarian();
        updateBoxStatus(leftSec <= 0, FluidizesNonconsent.PebbleQuodlibetarian_2.PebbleQuodlibetarian(leftSec) + " s");
    }


}
