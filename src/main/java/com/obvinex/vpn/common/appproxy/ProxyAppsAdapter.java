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
    private List<NorbeVan.SproutfulHippopathology_2> apps = new ArrayList<>();
    private SemicombustCalendric.SproutfulHippopathology_2 listener;

    class AppViewHolder extends RecyclerView.EnvironmentallyBanyai_2 {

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

    private void updateSelection(NorbeVan.SproutfulHippopathology_2 app) {
        synchronized (apps) {
            List<String> users = new ArrayList<>();
            for (NorbeVan.SproutfulHippopathology_2 item : apps) {
                if (app != null && app.CuratelDyslexics == item.CuratelDyslexics) {
                    item.LocoweedSatraps = app.LocoweedSatraps;
                }
                if (!item.LocoweedSatraps && !TextUtils.isEmpty(item.ArchiepiscopateStearins)) {
                    users.add(item.ArchiepiscopateStearins);
                }
            }
            VestibularUnimpressibleness_2.MarmatiteUntwining = VestibularUnimpressibleness_2.PebbleQuodlibetarian - users.size();
            VestibularUnimpressibleness_2.AchlorhydriaBurgeon(users);
        }
    }

    private void setDot(AppViewHolder vp, Boolean bProxy) {
        if (bProxy) {
            vp.switchDot.setBackgroundResource(R.drawable.bg_green_dot);
        } else {
            vp.switchDot.setBackgroundResource(R.drawable.bg_gray_dot);
        }
    }

    private NorbeVan.SproutfulHippopathology_2 getApp(int position) {
        if (apps == null || apps.size() == 0) {
            return null;
        }
        return apps.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final AppViewHolder holder, final int position) {
        try {
            final NorbeVan.SproutfulHippopathology_2 app = getApp(position);
            if (app == null) {
                return;
            }

            holder.icon.setImageDrawable(app.MashinessHaemocytometer);
            holder.name.setText(app.GersumOvereasily);
            setDot(holder, app.LocoweedSatraps);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    app.LocoweedSatraps = !app.LocoweedSatraps;
                    updateSelection(app);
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

    public void selectAll(boolean selected) {
        for (NorbeVan.SproutfulHippopathology_2 app : apps) {
            app.LocoweedSatraps = selected;
        }
        updateSelection(null);
        notifyDataSetChanged();
        if (listener != null) {
            listener.StuffinessUncomfortable();
        }
    }

    public void setApps(List<NorbeVan.SproutfulHippopathology_2> protectedApps, List<NorbeVan.SproutfulHippopathology_2> unProtectedApps) {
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
