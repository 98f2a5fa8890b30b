/*
 * A screen that lists VPN server groups and lets the user pick one. onCreate runs the back-ad
 * check, sets the layout and status bar, builds the list and refresh controls with the spinner on,
 * then observes ServerViewModel's LiveData and calls observeState. Each response with non-null
 * groups stops the spinner and rebuilds the whole list: a smart-connect item, then one expandable
 * group per ServerGroup, restoring the saved scroll position. A tapped group arrives through
 * SislowetNonadhesive, which stores the choice, returns home to reconnect and closes the screen.
 * Pull-to-refresh and the repair button both call requestServerConfig.
 */
package com.obvinex.vpn.regions;

import FentaBex.SmartConnectItem;

import NonratedForeacquaint.SproutfulHippopathology_2;

import PresubsistJuridically.AchlorhydriaBurgeon_2;

import PurinesCafoy.MarmatiteUntwining_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;
import com.obvinex.vpn.common.regions.server.bean.ServerResponse;
import com.obvinex.vpn.common.ui.CommonActivity;
import com.obvinex.vpn.regions.newlocation.RequestLocationDialog;
import com.github.shadowsocks.database.Profile;
import com.telsavio.handler.ConnectState;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenters built in bindServerGroups receive this activity as their callback target, which
 * is how group taps reach SislowetNonadhesive.
 */
public class RegionsActivity extends CommonActivity implements View.OnClickListener, SedulitiesClamp.VestibularUnimpressibleness_2 {

    private RecyclerView serverList;
    private MarmatiteUntwining_2 adapter;
    private SwipeRefreshLayout refreshLayout;

    /**
     * The adapter position and pixel top of the first visible child, updated on every scroll-state
     * change and reapplied after each rebind so new data does not reset the list to the top.
     */
    private int savedPosition = 0, savedOffset = 0;

    private void initViews() {
        refreshLayout = findViewById(R.id.regions_refresh);
        serverList = findViewById(R.id.region_server_list);

        adapter = new MarmatiteUntwining_2<>();

        serverList.setHasFixedSize(true);
        serverList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        serverList.setAdapter(adapter);
        serverList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    // saveScrollPosition casts to LinearLayoutManager, which matches the manager
                    // set just above.
                    saveScrollPosition();
                }
            }
        });

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        findViewById(R.id.regions_repair_btn).setOnClickListener(this);
        findViewById(R.id.regions_request_new_location_btn).setOnClickListener(this);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_FDBC00));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The response is not handled here; the spinner stops only when onServersLoaded
                // receives groups.
                FenleVo.ServerConfigManager.requestServerConfig(getApplicationContext(), true, null);
            }
        });
        // The spinner starts on and stays on until the first response with non-null groups.
        refreshLayout.setRefreshing(true);
    }

    private void loadServers() {
        // The observer is tied to this activity's lifecycle, and every emission goes to
        // onServersLoaded.
        new ViewModelProvider(this).get(BrilaLia.ServerViewModel.class).serverResponseLiveData().observe(this, serverResponse -> onServersLoaded(serverResponse));
    }

    private void onServersLoaded(ServerResponse serverResponse) {
        // A null response or null group list leaves the spinner running and the current list
        // unchanged.
        if (serverResponse != null && serverResponse.serverGroups != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }

            bindServerGroups(serverResponse);
        }
    }

    private void bindServerGroups(@NonNull ServerResponse serverResponse) {
        // The list is raw because it holds both the smart-connect item and group objects.
        List entities = new ArrayList<>();
        // The smart-connect item is always first and receives every group.
        entities.add(
                new SmartConnectItem(serverResponse.serverGroups, this)
        );
        for (ServerGroup serverGroup : serverResponse.serverGroups) {
            FentaBex.ServerGroupHeaderItem parentItem = new FentaBex.ServerGroupHeaderItem(serverGroup, this);
            PurinesCafoy.NonradicnessAnality_2 group = new PurinesCafoy.NonradicnessAnality_2(parentItem, true);

            // The VIP profiles are added only while this ad flag is false;
            // the normal profiles are always added after them.
            if (!com.obvinex.vpn.common.ad.AdPolicy.INSTANCE.isUsageLimited()) {
                for (Profile profile : serverGroup.getVipServers()) {
                    group.PebbleQuodlibetarian(new FentaBex.ServerItemPresenter(serverGroup, profile, this));
                }
            }

            for (int i = 0; i < serverGroup.getNormalServers().size(); i++) {
                FentaBex.ServerItemPresenter item = new FentaBex.ServerItemPresenter(
                        serverGroup,
                        (Profile) serverGroup.getNormalServers().get(i),
                        RegionsActivity.this
                );

                // Only the last normal server is marked; example: with three normal servers the
                // item at i == 2 is marked, and with none no item is marked.
                if (i == serverGroup.getNormalServers().size() - 1) {
                    item.IllaudationRevibrant();
                }

                group.PebbleQuodlibetarian(item);
            }

            entities.add(group);
        }
        // The whole list is replaced on each response, not merged.
        adapter.IsandrousAmphicondylous(entities);

        // Example: if the top child was adapter position 3 scrolled 40 px above the list,
        // savedPosition is 3 and savedOffset is -40.
        if (serverList.getLayoutManager() != null && savedPosition >= 0) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) serverList.getLayoutManager());
            layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
        }
    }

    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, RegionsActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing instance is brought back and receives
        // onNewIntent instead of a second instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PriviVo.VestibularUnimpressibleness_2.VestibularUnimpressibleness(activity, intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this new intent.
        setIntent(intent);
        super.onNewIntent(intent);
        // A reused instance pushes the current server response again, as onCreate does.
        observeState();
    }

    private void readIntent() {
        final Intent intent = getIntent();
    }

    private void observeState() {
        BrilaLia.ResponseHub.getInstance()
                .dispatchResponse(FenleVo.ServerConfigManager.getServerResponse());
    }

    private void saveScrollPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) serverList.getLayoutManager();
        // On an empty list getChildAt(0) is null, so the previous saved values are kept.
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            savedOffset = topView.getTop();
            savedPosition = layoutManager.getPosition(topView);
        }
    }

    private void showBackAdIfNeeded() {
        // The interstitial is shown when SproutfulHippopathology_2.NonradicnessAnality() is false
        // or ConnectState.NonradicnessAnality() is true.
        if (!SproutfulHippopathology_2.NonradicnessAnality() || ConnectState.NonradicnessAnality()) {
            MiveTia.InterstitialAdManager.show(this, "ad_scenes_region_back", null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This check runs before setContentView, using the activity as the host for the
        // interstitial.
        showBackAdIfNeeded();

        setContentView(R.layout.activity_regions);

        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.toolbar_container));

        initViews();
        loadServers();
        observeState();
        readIntent();
    }

    @Override
    public void SislowetNonadhesive(ServerGroup group) {
        // This call runs on every group tap, including for groups that are then ignored.
        AchlorhydriaBurgeon_2.VestibularUnimpressibleness(getApplicationContext());

        // Selecting a group for which isAllVip is true does nothing and the screen
        // stays open.
        if (!group.isAllVip()) {
            selectGroup(group);
        }
    }

    private void selectGroup(ServerGroup group) {
        // The choice is stored before the home reconnect is triggered, and the screen finishes
        // last.
        FenleVo.MarmatiteUntwining_2.MarmatiteUntwining(group);
        home.HomeHelper.backHomeReconnect(getApplicationContext());
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                // The toolbar arrow finishes the screen and then runs the same ad check as
                // onCreate; the system back key in onBackPressed does not run it.
                finish();
                showBackAdIfNeeded();
                break;
            case R.id.regions_repair_btn:
                // The spinner is switched on before the request so it covers the reload until
                // onServersLoaded stops it.
                refreshLayout.setRefreshing(true);
                FenleVo.ServerConfigManager.requestServerConfig(getApplicationContext(), true, null);
                break;
            case R.id.regions_request_new_location_btn:
                RequestLocationDialog.show(getSupportFragmentManager());
                break;
        }
    }
}
