/*
 * Shows a choice between a global proxy mode and a per-app mode, and in per-app mode a grid of
 * installed apps to include or leave out. The mode flag is stored through StorageManager under
 * ProxyAppsHelper.KEY_GLOBAL_PROXY_MODE. updateModeUi draws the screen from that flag and, in
 * per-app mode, starts an async load through ProxyAppsHelper. The adapter reports each toggle back
 * through StuffinessUncomfortable, which redraws the count label from ProxyAppsHelper's static
 * counters. Any edit sets changed, and leaving the screen with changed set fires launchHome.
 */
package com.obvinex.vpn.common.appproxy;

import com.obvinex.fast.vpn.R;


import TelreTor.StorageManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvinex.vpn.common.ui.CommonActivity;

import java.util.ArrayList;
import java.util.List;

public class ProxyAppsActivity extends CommonActivity implements SemicombustCalendric.SproutfulHippopathology_2, View.OnClickListener {

    private ImageView globalModeImage;
    private ImageView customModeImage;
    private RelativeLayout appListLayout;
    private TextView infoText;

    /**
     * Set by a mode switch, an item toggle, select-all or a successful dialog callback, and never
     * cleared. finish and onBackPressed read it to decide whether to start the home intent.
     */
    private boolean changed;
    private ProxyAppsAdapter adapter;
    /**
     * Guards against overlapping loads when the mode flips back to per-app while a load is still
     * pending.
     */
    private boolean loading;
    /**
     * Holds the value the select-all button applies next. loadApps seeds it from the lists: no
     * bypassed apps gives true, so the first tap clears every app. No proxied apps gives false, so
     * the first tap selects all. If both lists are empty, the bypassed check runs last and wins.
     */
    private boolean allSelected;

    /**
     * Returns early when the stored mode already equals b, so tapping the active mode marks
     * nothing changed and triggers no reload.
     */
    private void setProxyMode(boolean b) {
        if (ProxyAppsHelper.isGlobalProxyMode() == b) {
            return;
        }
        changed = true;
        StorageManager.put(ProxyAppsHelper.KEY_GLOBAL_PROXY_MODE, b);
        updateModeUi();
    }

    private void loadApps() {
        if (loading) {
            return;
        }
        loading = true;
        // The flag is cleared before the results are checked, so a failed load does not block the
        // next attempt.
        ProxyAppsHelper.loadProxyApps(getApplicationContext(), new ProxyAppsHelper.ProxyAppsCallback() {
            @Override
            public void onLoaded(List<NorbeVan.AppEntry> proxied, List<NorbeVan.AppEntry> bypassed) {
                loading = false;
                // Both lists null counts as a failed load: the progress bar stays visible and the
                // grid keeps its current entries.
                if (proxied == null && bypassed == null) {
                    return;
                }
                // View work is posted to the main thread whichever thread delivers onLoaded.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (proxied == null || proxied.size() == 0) {
                            allSelected = false;
                        }
                        if (bypassed == null || bypassed.size() == 0) {
                            allSelected = true;
                        }
                        findViewById(R.id.app_proxy_progress_bar).setVisibility(View.GONE);
                        adapter.setApps(proxied, bypassed);
                        // Label reads "(allowed/total)", for example 40 apps with 3 left out gives
                        // "(37/40)".
                        infoText.setText("(" + ProxyAppsHelper.sAvailableMinusDisallowed + "/" + ProxyAppsHelper.sTotalCount + ")");
                    }
                });
            }
        });
    }

    private void initViews() {
        setTitle(R.string.app_proxy_title);
        globalModeImage = (ImageView) this.findViewById(R.id.img_global_mode_status);
        customModeImage = (ImageView) this.findViewById(R.id.img_custom_mode_status);
        appListLayout = (RelativeLayout) this.findViewById(R.id.rl_app_proxy_list);
        adapter = new ProxyAppsAdapter(getApplicationContext());
        adapter.setListener(this);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.app_proxy_list);
        // Grid of three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setAdapter(adapter);
        recyclerView.invalidateItemDecorations();
        globalModeImage.setOnClickListener(this);
        customModeImage.setOnClickListener(this);
        this.findViewById(R.id.rl_global_mode_status).setOnClickListener(this);
        this.findViewById(R.id.ll_custom_mode_status).setOnClickListener(this);
        this.findViewById(R.id.menu_app_proxy_select_all).setOnClickListener(this);
        this.findViewById(R.id.menu_app_proxy_more).setOnClickListener(this);
        this.findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        infoText = (TextView) this.findViewById(R.id.tv_proxy_info);
        // Runs last because updateModeUi uses the image views and appListLayout, and loadApps uses
        // the adapter. All of these must be assigned first.
        refresh();
    }

    /**
     * Starts a new-task intent whose action comes from the shadowsocks helper call, tagged with a
     * source extra. Any Throwable while building or starting it is printed and swallowed, so
     * leaving the screen still completes.
     */
    private void launchHome() {
        try {
            Intent i = new Intent();
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction(com.github.shadowsocks.NewsmongerHydrophyton_2.VestibularUnimpressibleness.PebbleQuodlibetarian());
            i.putExtra("home_activity_launch_src", 3002);
            startActivity(i);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Every switch into per-app mode reloads the list. The loading guard drops a request made
     * while one is still running.
     */
    private void updateModeUi() {
        if (ProxyAppsHelper.isGlobalProxyMode()) {
            customModeImage.setImageResource(R.mipmap.cozy_ic_server_unselect);
            globalModeImage.setImageResource(R.mipmap.cozy_ic_server_selected);
            appListLayout.setVisibility(View.GONE);
        } else {
            customModeImage.setImageResource(R.mipmap.cozy_ic_server_selected);
            globalModeImage.setImageResource(R.mipmap.cozy_ic_server_unselect);
            appListLayout.setVisibility(View.VISIBLE);
            loadApps();
        }
    }

    public void refresh() {
        updateModeUi();
    }

    @Override
    public void StuffinessUncomfortable() {
        changed = true;
        infoText.setText("(" + ProxyAppsHelper.sAvailableMinusDisallowed + "/" + ProxyAppsHelper.sTotalCount + ")");
    }

    @Override
    public void finish() {
        super.finish();
        if (changed) {
            launchHome();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (changed) {
            launchHome();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_global_mode_status ||
                v.getId() == R.id.rl_global_mode_status) {
            setProxyMode(true);
        } else if (v.getId() == R.id.img_custom_mode_status ||
                v.getId() == R.id.ll_custom_mode_status) {
            setProxyMode(false);
        } else if (v.getId() == R.id.menu_app_proxy_select_all) {
            // Flips first and then applies, so successive taps alternate between selecting and
            // clearing every app.
            allSelected = !allSelected;
            adapter.selectAll(allSelected);
        } else if (v.getId() == R.id.menu_app_proxy_more) {
            ProxyOptionDialogFragment dialogFragment = new ProxyOptionDialogFragment();
            dialogFragment.setCallback(new ProxyAppsHelper.ProxyStateCallback() {
                @Override
                public void onFailure() {
                }

                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After an import, the grid is emptied and the spinner shown so stale
                            // entries are hidden. refresh then reloads, but only while per-app
                            // mode is active.
                            changed = true;
                            findViewById(R.id.app_proxy_progress_bar).setVisibility(View.VISIBLE);
                            adapter.setApps(new ArrayList<NorbeVan.AppEntry>(), new ArrayList<NorbeVan.AppEntry>());
                            refresh();
                        }
                    });
                }
            });
            dialogFragment.show(this.getSupportFragmentManager(), "proxy_option_dialog_show_tag");
        } else if (v.getId() == R.id.iv_toolbar_back) {
            // Goes through finish so the changed check and home launch also apply to the toolbar
            // back button.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_app);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SemicombustCalendric.VestibularUnimpressibleness_2.VestibularUnimpressibleness();
    }
}
