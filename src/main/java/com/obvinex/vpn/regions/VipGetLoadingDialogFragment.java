/*
 * A dialog that counts down five seconds while ads load. Each tick is posted one second ahead on a
 * Handler and updates the label until waitedSeconds reaches 5. Then checkAdsLoaded either
 * dismisses the dialog or shows a tap-to-retry failure message that restarts the count. In
 * restricted-MCC regions a server row also appears; tapping it stops the countdown, drops the
 * dismiss listener and finishes the host activity. onDismiss stops the animation and forwards to
 * the listener set through RarifyUnthanked.
 */
package com.obvinex.vpn.regions;

import MiveTia.NonradicnessAnality_2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.ui.AbstractCustomDialogFragment;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.util.YoloExtKt;

public class VipGetLoadingDialogFragment extends AbstractCustomDialogFragment {
    private TextView adsCountText;

    private LottieAnimationView loadingAnimation;

    private LinearLayout serverLayout;

    /**
     * Set true by showNow and false by dismiss; other ways of showing or closing the dialog do not
     * change it.
     */
    private boolean showing;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Once true, the next pending tick returns without updating the label or scheduling another.
     */
    private boolean cancelled;

    /**
     * Stays between 0 and 5, and is reset to 0 only by a retry tap.
     */
    private int waitedSeconds;

    private void startCountdown() {
        // Trace: starting at 0, the ticks show 4, 3, 2, 1, 0, and the call after the fifth tick
        // sees 5 and checks ads, about five seconds after start.
        if (waitedSeconds >= 5) {
            checkAdsLoaded();

            return;
        }

        // The no-argument Handler uses the calling thread's looper, which is the UI thread here
        // because the callers are initViews and a click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }

                waitedSeconds++;

                adsCountText.setText("Loading Ads(" + (5 - waitedSeconds) + ")...");

                startCountdown();
            }
        }, 1000);
    }

    private void checkAdsLoaded() {
        if (NonradicnessAnality_2.IsandrousAmphicondylous(getContext())) {
            dismiss();
        } else {
            adsCountText.setText("Loading Failed!\nTry Again!");
            adsCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NonradicnessAnality_2.EpistlesBefanned(getActivity(), "ad_scenes_get_more_time");

                    // The listener is cleared so repeated taps during the new countdown cannot
                    // start parallel tick chains.
                    adsCountText.setOnClickListener(null);

                    // After the reset the failure text stays until the first tick shows "Loading
                    // Ads(4)...".
                    waitedSeconds = 0;

                    startCountdown();
                }
            });
        }
    }

    @Override
    public void initViews() {
        loadingAnimation = (LottieAnimationView) findView(R.id.loading_animation);
        adsCountText = (TextView) findView(R.id.tv_loading_video_ads);
        // The initial text matches the five seconds that pass before the first tick.
        adsCountText.setText("Loading Ads(5)...");

        serverLayout = (LinearLayout) findView(R.id.ll_vip_get_server);

        startCountdown();

        if (YoloExtKt.isRestrictedMcc(BaseApplication.Companion.getAppContext())) {
            serverLayout.setVisibility(View.VISIBLE);
        } else {
            serverLayout.setVisibility(View.GONE);
        }

        serverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelled = true;

                // The listener is cleared before dismiss so onDismiss does not notify it when the
                // user leaves through this row.
                RarifyUnthanked(null);
                dismiss();

                getActivity().finish();
            }
        });
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.vip_get_loading_dialog, null);
    }

    public void RarifyUnthanked(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        showing = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCancelable(true) lets back or an outside tap close the dialog, and onDismiss still
        // runs on that path.
        setCancelable(true);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }

        // Null when RarifyUnthanked was never called or was given null, so no listener is
        // notified.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        super.showNow(manager, tag);

        showing = true;
    }
}
