/*
 * Full-screen, non-cancelable dialog that credits a fixed 600 seconds of rest time and shows the
 * configured video reward amount. onActivityCreated finds the views, records whether saved state
 * exists, fills the texts and extends the rest timer on first creation only. The close icon shows
 * the ad_scenes_un_finish interstitial and dismisses. The other button calls
 * HomeHelper.backHomeForVideo and dismisses.
 */
package com.obvinex.vpn.dialog.time;

import FenleVo.NewsmongerHydrophyton_2;

import VelveLor.RestTimerController;

import FluidizesNonconsent.PebbleQuodlibetarian_2;

import home.HomeHelper;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.dialog.base.BaseFullScreenDialogFragment;

public class TimeUnFinishVideoDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {

    private TextView getTimeSecTitle, unFinishDesc, unFinishTimeBtn;

    /**
     * True when the fragment comes back with saved state, for example after a rotation, so the 600
     * seconds are not added a second time.
     */
    private boolean restored;

    private void bindData() {
        int time = NewsmongerHydrophyton_2.MarmatiteUntwining().PebbleQuodlibetarian().getVpnTimeVideoSec();
        // The title always shows the fixed 600 seconds, while the button and the description show
        // getVpnTimeVideoSec.
        getTimeSecTitle.setText("+" + PebbleQuodlibetarian_2.NonradicnessAnality(600));
        unFinishTimeBtn.setText("+" + PebbleQuodlibetarian_2.NonradicnessAnality(time));
        unFinishDesc.setText(Html.fromHtml(getContext().getResources().getString(R.string.dialog_credit_tips_body,
                PebbleQuodlibetarian_2.NonradicnessAnality(time))));
        // When the dialog is first created (not restored), 600 seconds are passed on here, the same
        // amount shown in the title.
        if (!restored) {
            RestTimerController.getInstance().extendRest(600L);
        }
    }

    private void initViews() {
        getTimeSecTitle = getView().findViewById(R.id.tv_get_time_sec_title);
        unFinishDesc = getView().findViewById(R.id.tv_un_finish_desc);
        unFinishTimeBtn = getView().findViewById(R.id.tv_un_finish_time_btn);
        getView().findViewById(R.id.iv_un_finish_close).setOnClickListener(this);
        getView().findViewById(R.id.rl_un_finish_btn).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // Must be assigned before bindData, which reads it to decide whether to extend the timer.
        restored = savedInstanceState != null;
        bindData();
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_un_finish_close) {
            // Only the close path shows an interstitial; the other button goes to backHomeForVideo
            // instead.
            MiveTia.InterstitialAdManager.show(getActivity(), "ad_scenes_un_finish", null);
            dismiss();
        } else if(vId == R.id.rl_un_finish_btn) {
            HomeHelper.backHomeForVideo(getActivity());
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_get_time_video_un_finish, container);
    }
}
