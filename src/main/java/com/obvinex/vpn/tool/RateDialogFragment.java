/*
 * Rating prompt with five stars and a close button. A star tap stores SpKeys.rateKey in
 * StorageManager, fills the tapped star and every lower one, and disables all five. After 500 ms
 * it routes the choice: one to three stars open FeedbackActivity with a form link, while four or
 * five call NonradicnessAnality_2 when type is 0 and RatingGuideToast otherwise. The dialog is not
 * cancelable, so it closes only after a star tap or through the close button.
 */
package com.obvinex.vpn.tool;

import FluidizesNonconsent.NonradicnessAnality_2;

import PriviVo.NewsmongerHydrophyton_2;

import JalvaRia.SpKeys;

import TelreTor.StorageManager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.more.feedback.FeedbackActivity;
import com.bribeza.base.widget.BaseDialogFragment;
import com.bribeza.base.widget.RatingGuideToast;

public class RateDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private ImageView starOne;
    private ImageView starTwo;
    private ImageView starThree;
    private ImageView starFour;
    private ImageView starFive;
    /**
     * Picks how a four- or five-star tap is handled: 0 takes the NonradicnessAnality_2 path, and
     * any other value takes RatingGuideToast.
     */
    private int type = 0;
    private Context context;

    /**
     * setListeners, disableStars and onClick all rely on these fields, so this lookup must run
     * first, which onActivityCreated ensures.
     */
    private void findViews() {
        if (getView() == null)
            return;

        starOne = getView().findViewById(R.id.one_call_result_imageView);
        starTwo = getView().findViewById(R.id.two_call_result_imageView);
        starThree = getView().findViewById(R.id.three_call_result_imageView);
        starFour = getView().findViewById(R.id.four_call_result_imageView);
        starFive = getView().findViewById(R.id.five_call_result_imageView);

    }

    private void setListeners() {
        getView().findViewById(R.id.star_close_btn).setOnClickListener(click -> onCloseClicked(click));
        starOne.setOnClickListener(this);
        starTwo.setOnClickListener(this);
        starThree.setOnClickListener(this);
        starFour.setOnClickListener(this);
        starFive.setOnClickListener(this);
    }

    /**
     * Disabling every star after the first tap stops a second tap from scheduling another delayed
     * action.
     */
    private void disableStars() {
        starFive.setEnabled(false);
        starFour.setEnabled(false);
        starThree.setEnabled(false);
        starTwo.setEnabled(false);
        starOne.setEnabled(false);
    }

    private void onStarClick(View v) {
        switch (v.getId()) {
            case R.id.one_call_result_imageView:
            case R.id.two_call_result_imageView:
            case R.id.three_call_result_imageView:
                FeedbackActivity.start(getActivity(), "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=pp_url");
                break;
            case R.id.four_call_result_imageView:
            case R.id.five_call_result_imageView:
                if (type == 0) {
                    NonradicnessAnality_2.VestibularUnimpressibleness.NonradicnessAnality(getActivity());
                } else {
                    RatingGuideToast.go(getActivity(), "com.obvinex.fast.vpn");
                }
                break;
        }
        // The dialog is dismissed after every branch, including for an id outside the five stars.
        dismiss();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    public static RateDialogFragment show(Context context, FragmentManager fm, int type) {
        // show commits asynchronously, so the fragment's views, and any star tap that reads type,
        // come after the assignment below.
        RateDialogFragment dialog = new RateDialogFragment().withContext(context);
        dialog.show(fm, RateDialogFragment.class.getSimpleName());
        dialog.type = type;
        return dialog;
    }

    public RateDialogFragment withContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        setListeners();
        // With cancelable off, the back button and touches outside the window do not close the
        // dialog.
        setCancelable(false);
        configureWindow();
    }

    private void configureWindow() {
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        // Integer math gives 85% of width, for example 918 of 1080 pixels. Gravity TOP with a zero
        // verticalMargin pins the dialog to the top edge.
        params.width = dm.widthPixels * 85 / 100;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.verticalMargin = 0;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // The flag is written before the rating is examined, so any star, high or low, stores
        // true.
        StorageManager.put(SpKeys.rateKey, true);
        // Fill the clicked star and every star below it
        switch (v.getId()) {
            // Cases have no break until the last one. A tap on star three enters at its own case
            // and falls through to fill stars three, two and one.
            case R.id.five_call_result_imageView:
                starFive.setImageResource(R.mipmap.cozy_ic_rate_us_star);
            case R.id.four_call_result_imageView:
                starFour.setImageResource(R.mipmap.cozy_ic_rate_us_star);
            case R.id.three_call_result_imageView:
                starThree.setImageResource(R.mipmap.cozy_ic_rate_us_star);
            case R.id.two_call_result_imageView:
                starTwo.setImageResource(R.mipmap.cozy_ic_rate_us_star);
            case R.id.one_call_result_imageView:
                starOne.setImageResource(R.mipmap.cozy_ic_rate_us_star);
                break;

        }
        disableStars();
        // The 500 ms delay lets the user see the filled stars before the next screen opens; a
        // dialog closed or recreated in the meantime no longer acts.
        NewsmongerHydrophyton_2.VestibularUnimpressibleness().postDelayed(() -> {
            if (isAdded()) onStarClick(v);
        }, 500);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // attachToRoot is false because the DialogFragment places the returned view in the dialog
        // itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rate_us, container, false);

        return view;
    }
}
