/*
 * Shows a searchable list of regions in a RecyclerView: setData supplies the regions, the Filter
 * from getFilter narrows them by a case-insensitive substring match on each region's text, and the
 * binder renders whatever list the last filter pass produced. Tapping a row posts the region's
 * name to UrlConfig.wantUrl through ApiRequestClient and then hands the region's display text to
 * the OnRegionClickListener.
 */
package com.obvinex.vpn.regions.newlocation;

import DorvaRo.Region;

import JalreTor.ApiRequestClient;

import JalvaRia.UrlConfig;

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

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.RegionViewHolder>
        implements Filterable {
    private Context mContext;
    private OnRegionClickListener mOnItemClickListener;
    /**
     * mFilterRegions is what the list shows and what getItemCount and onBindViewHolder index;
     * mSourceRegions is the full set that every filter pass starts from.
     */
    private List<Region> mFilterRegions;
    private List<Region> mSourceRegions;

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
                // Both the row text and the query are trimmed and lower-cased before contains, so
                // a query of " PAR" matches a region whose text is "Paris". An empty query returns
                // the source list itself rather than a copy.
                String charString = constraint.toString();
                List<Region> result;
                if (charString.isEmpty()) {
                    result = mSourceRegions;
                } else {
                    List<Region> filteredList = new ArrayList<>();
                    for (Region data : mSourceRegions) {
                        if (data.getText().trim().toLowerCase().contains
                                (charString.trim().toLowerCase())) {
                            filteredList.add(data);
                        }

                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the shown list and then calling notifyDataSetChanged keeps getItemCount
                // and the bound rows in step with the new result.
                mFilterRegions = (ArrayList<Region>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return mFilterRegions.size();
    }

    public void setData(List<Region> regions) {
        // Both fields end up pointing at the same passed-in list, so the display resets to
        // unfiltered. Nothing here notifies the RecyclerView, so callers must call
        // notifyDataSetChanged afterwards, as RequestLocationDialog does.
        mFilterRegions = mSourceRegions = regions;
    }

    @Override
    public void onBindViewHolder(@NonNull RegionViewHolder holder, int i) {
        final Region region = mFilterRegions.get(i);
        // A null entry leaves the recycled row as it was, with its earlier text and click
        // listener.
        if (region == null)
            return;

        holder.regionNameTv.setText(region.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WantRequest body = new WantRequest();
                body.want = region.getName();
                // The request goes out with a null callback, so its outcome is not awaited and the
                // listener below runs straight away. The body carries getName, while the listener
                // receives getText.
                ApiRequestClient.getInstance().postEncryptedAsync(UrlConfig.wantUrl,
                        body, WantRequest.class, null);
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onRegionClick(region.getText());
            }
        });
    }

    @NonNull
    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_reqest_new_location, viewGroup, false);
        return new RegionViewHolder(view);
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder {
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
     * The single field is serialized under the JSON key "want".
     */
    private class WantRequest extends BaseRequest {
        @SerializedName("want")
        public String want;
    }
}
