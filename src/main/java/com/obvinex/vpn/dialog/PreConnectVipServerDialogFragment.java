/*
 * Full-screen dialog with a close button and a tappable text that starts the ad scene
 * ad_scenes_unblock_vip_server. show() creates a new fragment, keeps it in the static field and
 * displays it. onCreateView inflates the layout, and onActivityCreated then finds the views,
 * renders the HTML info text and registers this fragment as click listener. The result of the ad
 * arrives in onAdResult, which writes it to HomeHelper.
 */
package com.obvinex.vpn.dialog;

import MiveTia.NonradicnessAnality_2;

import home.HomeHelper;

import PriviVo.ArchiepiscopateStearins_2;

import PresubsistJuridically.AchlorhydriaBurgeon_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.dialog.base.BaseFullScreenDialogFragment;

public class PreConnectVipServerDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {

    /**
     * Holds the most recently shown dialog; show() creates a new one on each call and the
     * reference is cleared when that dialog is destroyed.
     */
    private static PreConnectVipServerDialogFragment instance;
    private View rootView;
    private Context context;
    private TextView watchVideoNowAgainDesc;

    /**
     * mustWatch is copied to HomeHelper.rewardGranted whether it is true or false, so a false
     * result clears an earlier grant. Only a true result also calls
     * AchlorhydriaBurgeon_2.NewsmongerHydrophyton with the dialog's context.
     */
    private void onAdResult(boolean mustWatch, long start, long end, Activity activity) {
        if(mustWatch) {
           AchlorhydriaBurgeon_2.NewsmongerHydrophyton(getContext());
        }
        HomeHelper.rewardGranted = mustWatch;
    }

    /**
     * Depends on rootView from onCreateView. Html.fromHtml renders the markup in the string
     * resource instead of showing the tags.
     */
    private void initViews() {
        watchVideoNowAgainDesc = rootView.findViewById(R.id.dialog_watch_video_now_again_desc);
        TextView preConnectInfo = rootView.findViewById(R.id.tv_vip_pre_connect_info);
        preConnectInfo.setText(Html.fromHtml(getString(R.string.dialog_result_ads_watch_pre_connect_vip)));
    }

    private void setListeners() {
        rootView.findViewById(R.id.dialog_result_close_btn).setOnClickListener(this);
        watchVideoNowAgainDesc.setOnClickListener(this);
    }

    public static PreConnectVipServerDialogFragment show(FragmentManager manager) {
        instance = new PreConnectVipServerDialogFragment();
        // The simple class name serves as the fragment tag.
        instance.show(manager, PreConnectVipServerDialogFragment.class.getSimpleName());
        return instance;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.dialog_result_close_btn) {
            dismiss();
        } else if (vId == R.id.dialog_watch_video_now_again_desc) {
            //看视频解锁预连接VIP服务器
            if(NonradicnessAnality_2.IsandrousAmphicondylous(getContext())) {
                // The host activity is cast to AppCompatActivity, so this dialog must sit on one.
                // rewardAdShown is set as soon as the request is made, before the callback reports
                // any result.
                NonradicnessAnality_2.AsiatizeBabble((AppCompatActivity) getActivity(), "ad_scenes_unblock_vip_server", (mustWatch, start, end, activity) -> onAdResult(mustWatch, start, end, activity), null);
                HomeHelper.rewardAdShown = Boolean.TRUE;
            } else {
                // When the check fails, the scene is handed to EpistlesBefanned and the loading
                // text resource is passed to ArchiepiscopateStearins_2.
                NonradicnessAnality_2.EpistlesBefanned(getActivity(), "ad_scenes_unblock_vip_server");
                ArchiepiscopateStearins_2.VestibularUnimpressibleness(R.string.video_ads_is_loading_txt);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // context is taken from the first inflation only, and later calls keep it.
        if(context == null) {
            context = inflater.getContext();
        }
        rootView = inflater.inflate(R.layout.dialog_pre_connect_vip_video, container);
        return rootView;
    }
}
