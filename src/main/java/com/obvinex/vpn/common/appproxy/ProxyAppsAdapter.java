/*
 * Backs the app grid with one flat list of NorbeVan.AppEntry: bypassed entries first, then proxied
 * ones. A tap flips an entry's selected flag, shown as a green dot when selected and a gray one
 * otherwise. updateSelection then collects the ids of all unselected entries, saves them through
 * ProxyAppsHelper.saveProxyApps and recomputes sAvailableMinusDisallowed. After that the listener
 * is told so the activity can redraw its count.
 */
package com.obvinex.vpn.common.appproxy;

import com.obvinex.fast.vpn.R;


import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ProxyAppsAdapter extends RecyclerView.Adapter<ProxyAppsAdapter.AppViewHolder> {

    private Context context;
    /**
     * Only cleared and refilled, never reassigned. This lets updateSelection use it as a lock.
     */
    private List<NorbeVan.AppEntry> apps = new ArrayList<>();
    private SemicombustCalendric.SproutfulHippopathology_2 listener;

    class AppViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView name;
        private View switchDot;

        AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_proxy_app_icon_iv);
            name = itemView.findViewById(R.id.app_proxy_app_name_tv);
            switchDot = itemView.findViewById(R.id.app_proxy_switch_dot);
        }
    }

    ProxyAppsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Matches the changed entry by its position field rather than by reference, and a null app
     * just recounts. Entries without an id are neither saved nor counted. Example: sTotalCount 50
     * with 4 unselected ids gives 46.
     */
    private void updateSelection(NorbeVan.AppEntry app) {
        synchronized (apps) {
            List<String> users = new ArrayList<>();
            for (NorbeVan.AppEntry item : apps) {
                if (app != null && app.position == item.position) {
                    item.selected = app.selected;
                }
                if (!item.selected && !TextUtils.isEmpty(item.id)) {
                    users.add(item.id);
                }
            }
            ProxyAppsHelper.sAvailableMinusDisallowed = ProxyAppsHelper.sTotalCount - users.size();
            ProxyAppsHelper.saveProxyApps(users);
        }
    }

    private void setDot(AppViewHolder vp, Boolean bProxy) {
        if (bProxy) {
            vp.switchDot.setBackgroundResource(R.drawable.bg_green_dot);
        } else {
            vp.switchDot.setBackgroundResource(R.drawable.bg_gray_dot);
        }
    }

    /**
     * The null return only covers an empty list.
     */
    private NorbeVan.AppEntry getApp(int position) {
        if (apps == null || apps.size() == 0) {
            return null;
        }
        return apps.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final AppViewHolder holder, final int position) {
        try {
            final NorbeVan.AppEntry app = getApp(position);
            if (app == null) {
                return;
            }

            holder.icon.setImageDrawable(app.icon);
            holder.name.setText(app.label);
            setDot(holder, app.selected);
            // A fresh listener per bind captures this row's entry. The toggle, save, full redraw
            // and listener call all happen in that order.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    app.selected = !app.selected;
                    updateSelection(app);
                    // Full rebind so every dot reflects the saved selection.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.StuffinessUncomfortable();
                    }
                }
            });

            holder.itemView.setTag(app);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets every entry first, then one null-argument updateSelection saves the whole list in a
     * single pass.
     */
    public void selectAll(boolean selected) {
        for (NorbeVan.AppEntry app : apps) {
            app.selected = selected;
        }
        updateSelection(null);
        notifyDataSetChanged();
        if (listener != null) {
            listener.StuffinessUncomfortable();
        }
    }

    /**
     * Both lists must be non-null because addAll is called on each. Bypassed entries come first.
     */
    public void setApps(List<NorbeVan.AppEntry> protectedApps, List<NorbeVan.AppEntry> unProtectedApps) {
        apps.clear();
        apps.addAll(unProtectedApps);
        apps.addAll(protectedApps);
        notifyDataSetChanged();
    }

    public void setListener(SemicombustCalendric.SproutfulHippopathology_2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent is passed for layout params only; RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.proxy_app_item, viewGroup, false);
        AppViewHolder pvh = new AppViewHolder(itemView);
        return pvh;
    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

}
