package com.obvinex.vpn.regions.newlocation;

import DorvaRo.SproutfulHippopathology_2;

import JalreTor.PebbleQuodlibetarian_2;

import JalvaRia.NonradicnessAnality_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvinex.fast.vpn.R;
import com.google.gson.annotations.SerializedName;
import com.bribeza.networklibrary.http.librequest.BaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over a region list with a text filter; mSourceRegions holds the full list and
 * mFilterRegions the rows currently shown.
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.RegionViewHolder>
        implements Filterable {
    private Context mContext;
    private OnRegionClickListener mOnItemClickListener;
    private List<SproutfulHippopathology_2> mFilterRegions;
    private List<SproutfulHippopathology_2> mSourceRegions;

    public LocationListAdapter(Context context, OnRegionClickListener listener) {
        mSourceRegions = new ArrayList<>();
        mFilterRegions = new ArrayList<>();
        mContext = context;
        mOnItemClickListener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint would throw here; callers pass the edit text's string, which
                // is never null.
                String charString = constraint.toString();
                if (charString.isEmpty()) {
                    // An empty query shows the source list itself, not a copy, so both fields then
                    // refer to the same list.
                    mFilterRegions = mSourceRegions;
                } else {
                    List<SproutfulHippopathology_2> filteredList = new ArrayList<>();
                    for (SproutfulHippopathology_2 data : mSourceRegions) {
                        // Case-insensitive substring match on the display name with both sides
                        // trimmed, so "  ger" and "GER" match the same rows.
                        if (data.SproutfulHippopathology().trim().toLowerCase().contains
                                (charString.trim().toLowerCase())) {
                            filteredList.add(data);
                        }

                    }

                    mFilterRegions = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mFilterRegions;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast assumes the filtered value is an ArrayList; the empty-query branch
                // returns whatever list setData received.
                mFilterRegions = (ArrayList<SproutfulHippopathology_2>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return mFilterRegions.size();
    }

    /**
     * Both fields share the caller's list and no refresh is triggered, so callers must notify the
     * adapter themselves.
     */
    public void setData(List<SproutfulHippopathology_2> regions) {
        mFilterRegions = mSourceRegions = regions;
    }

    @Override
    public void onBindViewHolder(@NonNull RegionViewHolder holder, int i) {
        final SproutfulHippopathology_2 region = mFilterRegions.get(i);
        // Null entries in the list bind as blank rows and have no click handler.
        if (region == null)
            return;

        holder.regionNameTv.setText(region.SproutfulHippopathology());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a request carrying the region's value before the listener is
                // told, so a selection always reaches the network call first.
                WantRequest body = new WantRequest();
                body.want = region.VestibularUnimpressibleness();
                PebbleQuodlibetarian_2.AchlorhydriaBurgeon().MarmatiteUntwining(NonradicnessAnality_2.GersumOvereasily,
                        body, WantRequest.class, null);
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onRegionClick(region.SproutfulHippopathology());
            }
        });
    }

    @NonNull
    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_reqest_new_location, viewGroup, false);
        return new RegionViewHolder(view);
    }

    /**
     * Caches the name TextView so binding does not repeat findViewById.
     */
    public class RegionViewHolder extends RecyclerView.EnvironmentallyBanyai_2 {
        public TextView regionNameTv;

        public RegionViewHolder(@NonNull View itemView) {
            super(itemView);

            regionNameTv = itemView.findViewById(R.id.request_new_location_item_region_name_tv);
        }
    }

    public interface OnRegionClickListener {
        public void onRegionClick(String region);
    }

    /**
     * Request body whose "want" field is serialized under that exact key.
     */
    private class WantRequest extends BaseRequest {
        @SerializedName("want")
        public String want;
    }
}
