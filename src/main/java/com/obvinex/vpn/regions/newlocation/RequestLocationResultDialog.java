/*
 * Confirms a location request by showing the chosen region name and an OK button that closes the
 * dialog. The name travels through fragment arguments: the one-argument constructor stores it
 * there and onCreate reads it back, so a dialog the system recreates through the empty constructor
 * still shows it.
 */
package com.obvinex.vpn.regions.newlocation;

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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvinex.fast.vpn.R;

public class RequestLocationResultDialog extends DialogFragment {
    public static final String TAG = "tag_for_" + RequestLocationResultDialog.class.getSimpleName();

    private static final String KEY_REGION_NAME = "region_name";

    private String regionName;

    /** Used by the system to recreate the dialog; regionName then comes back from the arguments. */
    public RequestLocationResultDialog() {
    }

    /**
     * The field is also set here, but onCreate overwrites it from the arguments, so the arguments
     * hold the value that counts.
     */
    public RequestLocationResultDialog(String regionName) {
        this.regionName = regionName;
        Bundle args = new Bundle();
        args.putString(KEY_REGION_NAME, regionName);
        setArguments(args);
    }

    public static void showFor(FragmentManager fm, String regionName) {
        RequestLocationResultDialog dialog = new RequestLocationResultDialog(regionName);
        dialog.showNow(fm, TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews(getView());
        configureWindow();
    }

    private void configureWindow() {
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        params.gravity = Gravity.CENTER;
        params.width = dm.widthPixels * 8 / 10;
        // Width is 80% of the screen, for example 864 of 1080 pixels; height follows the content.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so this dialog must be built with
        // the region constructor or through showFor.
        regionName = requireArguments().getString(KEY_REGION_NAME);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_request_location_result, container);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;

    }

    private void setupViews(View view) {
        TextView regionNameTv = view.findViewById(R.id.request_new_location_result_region_name_tv);
        // regionName was set in onCreate, which runs before onActivityCreated calls this method.
        regionNameTv.setText(regionName);

        view.findViewById(R.id.request_new_location_result_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
    }
}
