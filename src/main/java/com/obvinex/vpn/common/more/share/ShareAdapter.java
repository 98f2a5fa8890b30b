/*
 * Binds JaldaLix.ShareTarget entries to rows that show an icon and a label. setItems replaces the
 * whole list and redraws every row. Tapping a row asks ShareHelper to share the invite message and
 * title to that target, and the stored context is cast to Activity for that call.
 */
package com.obvinex.vpn.common.more.share;

import com.obvinex.fast.vpn.R;

import JaldaLix.ShareHelper;


import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter
        extends   RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    private List<JaldaLix.ShareTarget> items;
    /**
     * This must be an Activity, because the click handler casts it to one.
     */
    private Context context;

    private JaldaLix.ShareTarget getItem(int position) {
        // An empty list yields null, which onBindViewHolder skips. Otherwise position must be a
        // valid index.
        return items == null || items.size() == 0 ? null : items.get(position);
    }

    ShareAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    public void setItems(@NonNull List<JaldaLix.ShareTarget> items) {
        // The null guard keeps the current list instead of clearing it. A non-null list is stored
        // by reference, so changes the caller makes to it later show up only after another notify.
        if (items == null) {
            return;
        }

        this.items = items;
        // Every row is rebound, with no per-item diff, so even a small change redraws the whole
        // list.
        notifyDataSetChanged();
    }

    @Override
    @NonNull public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.invite_channel_grid_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A NullPointerException during binding, such as from a row layout lacking the icon or
        // label id, is logged and the row keeps whatever was set before it.
        try {
            final JaldaLix.ShareTarget item = getItem(position);
            if (item == null) {
                return;
            }

            holder.icon.setImageDrawable(item.getIcon());
            holder.title.setText(item.getLabel());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is captured as final, so each row's listener shares the target that
                    // row was bound to at the time.
                    ShareHelper.shareToTarget((Activity) context, item, null, null, R.string.invite_friend_msg, context.getResources().getString(R.string.invite_share_title));
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up the icon and label views once per inflated row, so rebinding does not search the
     * view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.invite_app_iv);
            this.title = itemView.findViewById(R.id.invite_app_tv);
        }
    }
}
