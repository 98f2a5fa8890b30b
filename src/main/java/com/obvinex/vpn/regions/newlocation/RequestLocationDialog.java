/*
 * Lets the user pick a region to request. It loads regions from DorvaRo.RegionRepository into a
 * LocationListAdapter and re-filters the list on every edit of the search box. A row tap dismisses
 * this dialog and opens RequestLocationResultDialog with the chosen region text. Views are wired
 * and the window sized in onActivityCreated, after onCreateView has inflated the layout, because
 * both steps need the created view and dialog.
 */
package com.obvinex.vpn.regions.newlocation;

import DorvaRo.Region;

import PicaduraSkipping.NewsmongerHydrophyton_2;
import PicaduraSkipping.VestibularUnimpressibleness_2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvinex.fast.vpn.R;
import com.bribeza.base.widget.BaseDialogFragment;

import java.util.List;

public class RequestLocationDialog extends BaseDialogFragment  {
    public static final String TAG = "tag_for_" + RequestLocationDialog.class.getSimpleName();

    /**
     * showNow commits synchronously, so the dialog is attached by the time this returns.
     */
    public static void show(FragmentManager fm) {
        RequestLocationDialog dialog = new RequestLocationDialog();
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
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing when the keyboard opens for the
        // search box.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        params.gravity = Gravity.CENTER;
        // Integer arithmetic gives 80% of screen width and 90% of height; on a 1080 x 2340 display
        // that is 864 x 2106 pixels. With a fixed height, a long region list scrolls inside the
        // dialog instead of growing it.
        params.width = dm.widthPixels * 8 / 10;
        params.height = dm.heightPixels * 9 / 10;
        window.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_request_location, container);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;

    }

    private void setupViews(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.request_new_location_list);
        recyclerView.setHasFixedSize(true);
        LocationListAdapter adapter = new LocationListAdapter(getActivity(), new LocationListAdapter.OnRegionClickListener() {
            @Override
            public void onRegionClick(String region) {
                // The picker is dismissed before the result dialog appears, so only one of them is
                // on screen. The result dialog goes through the parent fragment manager, the one
                // that held this dialog.
                dismiss();
                RequestLocationResultDialog.showFor(getParentFragmentManager(), region);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        DorvaRo.RegionRepository.getInstance().loadRegions(getContext(), new VestibularUnimpressibleness_2<List<Region>>() {
            @Override
            public void VestibularUnimpressibleness(@NonNull NewsmongerHydrophyton_2<List<Region>> value) {
                // Data is applied only when the value is non-null and NonradicnessAnality returns
                // true; otherwise the list stays empty. setData does not refresh the view, hence
                // the explicit notifyDataSetChanged.
                if (value != null && value.NonradicnessAnality()) {
                    adapter.setData(value.SproutfulHippopathology());
                    adapter.notifyDataSetChanged();
                }
            }
        });

        EditText searchEt = view.findViewById(R.id.search_region_et);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters on the full current text. Filter runs performFiltering off the
                // main thread and delivers publishResults back on it.
                adapter.getFilter().filter(s.toString());
            }
        });
    }
}
