/*
 * Full-screen, non-cancelable dialog that reports a time reward. show() dismisses an earlier
 * dialog if it is still attached, then stores rewardSeconds on a new fragment and shows it.
 * onViewCreated finds the views, fills in the reward and the remaining rest time, and requests an
 * interstitial. Pressing the button dismisses the dialog. Unless AdPolicy asks for the VIP dialog,
 * the reward amount then decides which follow-up call and ad scene run.
 */
package com.obvinex.vpn.dialog.time;

import FenleVo.NewsmongerHydrophyton_2;

import VelveLor.RestTimerController;

import FluidizesNonconsent.PebbleQuodlibetarian_2;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.ad.AdPolicy;
import com.obvinex.vpn.dialog.base.BaseFullScreenDialogFragment;

public class TimeResultDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    private static TimeResultDialogFragment currentDialog;
    private TextView pointBtn, getTimeText, rewardDescText;
    /**
     * Set only by show() and not stored in the arguments, so a fragment recreated by the system
     * starts with 0.
     */
    private long rewardSeconds;

    private void bindData() {
        pointBtn.setText(R.string.dialog_credit_get_it);
        // The reward is cast to int before formatting. The remaining rest millis become whole
        // seconds through integer division, so 90500 ms becomes 90.
        getTimeText.setText("+" + PebbleQuodlibetarian_2.NonradicnessAnality((int)rewardSeconds));
        String remainTime = PebbleQuodlibetarian_2.NewsmongerHydrophyton((int)(RestTimerController.getInstance().remainingRestMillis() / 1000L));
        rewardDescText.setText(Html.fromHtml(getResources().getString(R.string.dialog_vpn_get_result_time_desc, remainTime)));
    }

    public static TimeResultDialogFragment show(FragmentManager fm, long rewardSeconds) {
        // One left from a screen that is gone is no longer attached and has nothing to dismiss.
        if (currentDialog != null) {if (currentDialog.isAdded()) currentDialog.dismiss(); currentDialog = null;}
        currentDialog = new TimeResultDialogFragment();
        currentDialog.rewardSeconds = rewardSeconds;
        currentDialog.show(fm, TimeResultDialogFragment.class.getSimpleName());
        // Turns off the back press and outside tap, so the dialog closes through the button
        // handled in onClick.
        currentDialog.setCancelable(false);
        return currentDialog;
    }

    private void initViews() {
        pointBtn = getView().findViewById(R.id.tv_point_btn);
        getTimeText = getView().findViewById(R.id.tv_get_time);
        rewardDescText = getView().findViewById(R.id.tv_vip_reward_desc);
        pointBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_point_btn) {
            dismiss();
            if(!AdPolicy.INSTANCE.shouldShowVipDialog()) {
                // which ad scene follows depends on whether the normal or the video reward was granted
                if(rewardSeconds == NewsmongerHydrophyton_2.MarmatiteUntwining().PebbleQuodlibetarian().getVpnTimeNormalSec()) {
                    PresubsistJuridically.PebbleQuodlibetarian_2.NonradicnessAnality(getContext());
                    MiveTia.InterstitialAdManager.show(getActivity(), "ad_scenes_get_free", null);
                } else if (rewardSeconds == NewsmongerHydrophyton_2.MarmatiteUntwining().PebbleQuodlibetarian().getVpnTimeVideoSec()) {
                    PresubsistJuridically.PebbleQuodlibetarian_2.MarmatiteUntwining(getContext());
                    MiveTia.InterstitialAdManager.show(getActivity(), "ad_scenes_get_video", null);
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_get_time_result, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindData();
        // The interstitial is requested once the view exists, ahead of the button press that may
        // show it.
        MiveTia.InterstitialAdManager.requestAd(getContext(), "");
    }
}
