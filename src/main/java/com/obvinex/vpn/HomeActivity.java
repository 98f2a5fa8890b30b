/*
 * Runs the VPN home screen. It binds to the app-wide ShadowsocksConnection and takes service
 * state, traffic, profile and binder events from ServiceViewModel LiveData. Every state goes
 * through changeState, which switches the connect view, backgrounds and fix-network styling. User
 * actions (the connect button, chat views, region picker, shortcut and launch-source intents) go
 * through startConnect and toggleVpn, which pick a ServerGroup and either start it with VpnStarter
 * or stop through stopVpn's disconnect-ad wait. On a connect the user asked for, a delayed post or
 * a fake percentage loop waits for an ad before onConnectFinished records stats, the last server
 * and the start time. isInProgress and isStopping form the busy gate that checkBusy reads before
 * region, chat, shortcut and fix-network actions.
 */
package com.obvinex.vpn;

import ads.AdManager;
import ads.AdSceneTracker;

import callback.LoadCallback;
import callback.StartServiceCallback;

import config.ConfigLoader;

import connecttime.ConnectTimeStore;

import drawer.DrawerAdapter;

import drawermenu.DrawerItemClickListener;
import drawermenu.DrawerMenu;

import handler.MainHandler;

import home.ConnectTimeController;
import home.HomeHelper;
import home.VpnStarter;

import regionui.RegionIconLoader;

import remaintime.RemainTimeManager;
import remaintime.RemainTimeViewHelper;

import report.EventTracker;
import report.FixNetworkTracker;
import report.RateGuide;
import report.UserReporter;

import servers.ServerRepository;
import servers.ServerSelector;

import session.SessionTimer;

import stats.ConnectStats;
import stats.ServerStats;

import subscription.SubscriptionState;

import util.ActivityLauncher;
import util.LogUtils;
import util.NetworkUtils;
import util.ThreadPool;
import util.ToastUtils;

import ZalveTix.ServiceViewModel;

import android.app.backup.BackupManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.appproxy.ProxyAppsActivity;
import com.obvinex.vpn.common.more.ProxyInfoActivity;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;
import com.obvinex.vpn.common.regions.server.bean.ServerResponse;
import com.obvinex.vpn.common.ui.CommonActivity;
import com.obvinex.vpn.dialog.PreConnectVipServerDialogFragment;
import com.obvinex.vpn.gottime.AddConnectTimeItemView;
import com.obvinex.vpn.regions.RegionsActivity;
import com.obvinex.vpn.vpn.ConnectedSummaryActivity;
import com.obvinex.vpn.vpn.SummaryActivity;
import com.obvinex.vpn.widget.ConnectListener;
import com.obvinex.vpn.widget.ConnectView;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.bg.service.manager.KeepAliveManager;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.net.HttpsTester;
import com.github.shadowsocks.preference.MMKVStore;
import com.bribeza.base.install.InstallState;
import com.bribeza.base.util.YoloExtKt;
import com.bribeza.chat.widget.ChatHiViewPager;
import com.bribeza.chat.widget.HelloChatContainerView;

import java.util.List;
import java.util.Random;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

public class HomeActivity extends CommonActivity implements View.OnClickListener {


    /**
     * Switched between the connected and unconnected map images by the show*State methods.
     */
    private ImageView mapBackground; //bg

    private final static String TAG = HomeActivity.class.getSimpleName();

    /**
     * Set true in toggleVpn and cleared only when the state becomes Stopped. A Connected state
     * that arrives while this is false, such as one replayed when the activity rebinds to a
     * running service, skips the ad wait, success reporting and summary screen.
     */
    private boolean isRequestVpn = false;//is request vpn


    private ImageView fixNetworkIcon; //fix network icon
    private ConstraintLayout fixNetworkLayout; // fix network bg
    private TextView fixNetworkText;// fix network txt
    private View fixNetworkBackground;
    private ImageView regionIcon;  // region icon
    private ImageView regionVipTag;

    /**
     * Taken from the application in onCreate and bound there. onDestroy unbinds it, and
     * onBinderDied unbinds and binds it again.
     */
    private ShadowsocksConnection shadowsocksConnection;  //shadowsConnection
    /**
     * Last state passed to changeState. It starts as Idle, and initViews sets Idle again before
     * any service event arrives.
     */
    private BaseService.State currentState = BaseService.State.Idle;

    private ConnectView connectView;
    private AddConnectTimeItemView addConnectTimeView;
    private ConnectTimeController connectTimeController;
    private RemainTimeViewHelper remainTimeHelper;

    private DrawerLayout drawerLayout;
    private DrawerAdapter drawerAdapter;
    /**
     * Kept so onResume can dismiss the dialog once a reward has been granted.
     */
    private PreConnectVipServerDialogFragment vipServerDialog;
    private CountDownTimer countDownTimer;

    private ChatHiViewPager chatViewPager;
    private HelloChatContainerView chatContainerView;
    private TextView uploadText;
    private TextView downloadText;
    private TextView drawerUidText;
    private TextView privacyText;
    private TextView frontPageBuoyText;
    private TextView saleTagText;
    /**
     * Boxed flags that checkBusy unboxes, so the constructor must set both before any state
     * arrives. A null here would throw on unboxing.
     */
    private Boolean isStopping;
    private Boolean isInProgress;
    private View homeContainer;
    private View addConnectTimeGuide;
    /**
     * Tens step of the fake connect percentage. startConnectProgress resets it to 0 and
     * stepConnectProgress post-increments it.
     */
    private int progressStep;
    /**
     * Counts checkDisconnectAd polls. stopVpn resets it to 0 before polling starts.
     */
    private int adRetryCount;

    /**
     * Last total byte count from a traffic update. onConnectFinished treats zero or less as a
     * failed connection.
     */
    private long trafficBytes;

    private boolean defaultFlag;
    private int defaultStep;
    private int defaultLimit;

    /**
     * Gives both busy flags FALSE so checkBusy can unbox them safely.
     */
    public HomeActivity() {
        this.isInProgress = isStopping = Boolean.FALSE;
        progressStep = 0;
        adRetryCount = 0;
        defaultFlag = false;
        defaultStep = 1;
        defaultLimit = 5;
    }


    @Override
    public void onBackPressed() {
        // Back handling is left entirely to HomeHelper.
        HomeHelper.onBackPressed(HomeActivity.this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view ID. IDs registered in initListeners but missing here fall to the
        // default case and do nothing.
        switch (view.getId()) {
            case R.id.rl_region_flag_info:
                openRegions();
                break;
            case R.id.ll_home_proxy:
                ActivityLauncher.start(this, ProxyAppsActivity.class);
                break;
            case R.id.iv_toolbar_drawer:
                // 8388611 == GravityCompat.START
                drawerLayout.openDrawer(8388611);
                break;
            case R.id.ll_fix_network:
                HomeHelper.hideFixNetworkTip(this);
                // Fix-network acts only when the stored state read through SubtreesCarpocarpal is
                // Connected. It calls startConnect with autoSelect true, so toggleVpn receives
                // force=true. From a stoppable state this calls VpnStarter.start with the best
                // server instead of stopping the VPN.
                if (MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal() == BaseService.State.Connected) {
                    if (!checkBusy()) {
                        //fix
                        remainTimeHelper.pause();
                        HomeHelper.hideGuide(addConnectTimeGuide);
                        startConnect(true, false);
                        FixNetworkTracker.onFixNetwork(getApplicationContext());
                    }
                } else {
                    ToastUtils.show("Please connect firstly!");
                }
                break;
            default:
                break;
        }
    }



    /**
     * Called from handleIntent for the shortcut action. During onCreate, initViews has already set
     * currentState to Idle, so a first launch takes the connect branch. From onNewIntent the live
     * state decides.
     */
    private void handleShortcutAction() {
        if (currentState == BaseService.State.Connected) {
            // When already connected, the shortcut only calls the time manager's getNormalTime
            // with false; 1003 launches pass true instead.
            connectTimeController.getTimeManager().getNormalTime(this.getApplicationContext(), false);
        }
        if (currentState == BaseService.State.Idle || currentState == BaseService.State.Stopped) {
            if (!checkBusy()) {
                // autoSelect true picks the best server and forces a restart path in toggleVpn.
                startConnect(true, false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter ad is requested and keep-alive is started before super.onCreate, so both begin
        // as early as possible.
        preloadEnterAd();
        // The keep-alive service start is moved off the main thread.
        ThreadPool.get().execute(() -> {
            startKeepAlive();
        });
        // Must exist before initViews, which calls connectTimeController.bindView.
        connectTimeController = new ConnectTimeController();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.main_tool_bar));
        // Call order matters. initViews must run first because handleIntent, the listeners and
        // changeState use the views it finds. The observers are attached before the connection is
        // bound, so the first service events have a receiver.
        initViews();
        handleIntent();
        initToolbar();
        initDrawer();
        initListeners();
        observeViewModel();
        initConnectTime();
        shadowsocksConnection = ((CozyApplication) getApplication()).getShadowsocksConnection();
        // Binds this activity with a null second argument; no callback object is given here.
        shadowsocksConnection.SproutfulHippopathology(this, null);

        initRegion();
        // init runs after initViews has bound the add-time view.
        connectTimeController.init(this);
        SessionTimer.refresh();
        HomeHelper.onHomeCreated(this);
    }

    private void startKeepAlive() {
        KeepAliveManager.INSTANCE.startKeepAliveService(HomeActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shadowsocksConnection.NonradicnessAnality(this);
        // Asks Android's backup service to schedule a backup of the app's data.
        new BackupManager(this).dataChanged();
        // Cleared so other code reading homePaused does not see a destroyed activity as merely
        // paused.
        HomeHelper.homePaused = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Caches every view that the state methods touch. changeState at the end needs the chat views,
     * connectView, fix-network views and remainTimeHelper, so it must stay last.
     */
    private void initViews() {
        chatContainerView = (HelloChatContainerView) findViewById(R.id.home_chat_item_container);
        chatViewPager = (ChatHiViewPager) findViewById(R.id.home_chat_list_view);
        uploadText = (TextView) findViewById(R.id.tv_main_upload);
        downloadText = (TextView) findViewById(R.id.tv_main_download);
        regionIcon = (ImageView) findViewById(R.id.regions_current_regions_icon);
        regionVipTag = (ImageView) findViewById(R.id.img_region_vip_tag);
        privacyText = (TextView) findViewById(R.id.tv_privacy);
        drawerUidText = (TextView) findViewById(R.id.tv_drawer_uid);
        fixNetworkLayout = (ConstraintLayout) findViewById(R.id.ll_fix_network);
        fixNetworkIcon = (ImageView) findViewById(R.id.img_fix_network);
        fixNetworkBackground = findViewById(R.id.fix_network_bg);
        fixNetworkText = findViewById(R.id.tv_fix_network);
        frontPageBuoyText = findViewById(R.id.tv_front_page_buoy);
        saleTagText = findViewById(R.id.tv_sale_tag);
        mapBackground = (ImageView) findViewById(R.id.iv_map_bg);
        connectView = (ConnectView) findViewById(R.id.connect_view);
        homeContainer = findViewById(R.id.cl_home_container);
        // The add-time view and its guide belong to connectView rather than the activity layout.
        addConnectTimeView = connectView.getAddConnectTimeView();
        addConnectTimeGuide = connectView.getAddConnectTimeGuide();
        connectTimeController.bindView(this, addConnectTimeView);
        remainTimeHelper = new RemainTimeViewHelper();
        remainTimeHelper.attach(this, connectView.getConnectRemainTimeView());
        resetTrafficText();
        // Writes Idle through StoreyAmpongue and then draws the idle UI, so the screen starts
        // unconnected until the service reports its real state.
        MMKVStore.VestibularUnimpressibleness.StoreyAmpongue(BaseService.State.Idle);
        changeState(BaseService.State.Idle, "");
    }

    private void initToolbar() {
        findViewById(R.id.iv_toolbar_drawer).setOnClickListener(this);
    }

    private void onConnectStartTime(long skipTime) {

    }

    /**
     * The chat callbacks check checkBusy before connecting. The connect view does not, and relies
     * on toggleVpn rejecting a Connecting state. Every path here passes autoSelect false, so
     * toggleVpn decides between starting and stopping from currentState.
     */
    private void initListeners() {
        findViewById(R.id.rl_region_flag_info).setOnClickListener(this);
        fixNetworkLayout.setOnClickListener(this);
        findViewById(R.id.fl_entrance_vip).setOnClickListener(this);
        findViewById(R.id.ll_home_proxy).setOnClickListener(this);

        chatContainerView.setStartServiceCallBack(new StartServiceCallback() {
            @Override
            public void onStartService() {
                if (!checkBusy()) {
                    startConnect(false, false);
                }
            }
        });

        chatViewPager.setStartServiceCallBack(new StartServiceCallback() {
            @Override
            public void onStartService() {
                if (!checkBusy()) {
                    startConnect(false, false);
                }
            }
        });

        connectView.setConnectListener(new ConnectListener() {
            @Override
            public void onConnectClick() {
                startConnect(false, false);
            }

            @Override
            public void onConnectedClick() {
                startConnect(false, false);
            }
        });
    }

    /**
     * Blocked while a connect or stop is in progress, so the server cannot change mid-transition.
     */
    private void openRegions() {
        if (!checkBusy()) {
            RegionsActivity.start(this);
        }
    }

    /**
     * Premium users never load the enter ad.
     */
    private void preloadEnterAd() {
        if (SubscriptionState.isPremium()) {
            return;
        }
        AdManager.loadSplashAd(this, "ad_scenes_clod_enter", null);
    }

    private void observeViewModel() {
        // ViewModelProvider(this) scopes the view model to this activity. Observers bound to this
        // lifecycle only receive values while the activity is at least started.
        final ServiceViewModel viewModel = new ViewModelProvider(this).get(ServiceViewModel.class);
        viewModel.getStateChanges().observe(this, newStateTriple -> onStateChanged(newStateTriple));

        // Same instance as viewModel under another name.
        final ServiceViewModel homeViewModel = viewModel;
        homeViewModel.getConnectionChanged().observe(this, aBoolean -> onTrackingEvent(aBoolean));

        homeViewModel.getTrafficUpdates().observe(this, throughputPair -> {
            onTrafficUpdated(throughputPair);
        });
        homeViewModel.getTrafficPersisted().observe(this, aLong -> {
            onTrafficPersisted(aLong);
        });

        homeViewModel.getProfileUpdates().observe(this, service -> {
            onServiceConnected(service);
        });
        homeViewModel.getProfileNotFound().observe(this, aBoolean -> onServiceDisconnected(aBoolean));
        homeViewModel.getServiceDied().observe(this, aBoolean -> onBinderDied(aBoolean));
    }


    private void onStateChanging() {
    }


    /**
     * The second element of the pair is cast to TrafficStats; the first is unused. Any failure,
     * including a bad cast, is caught so one bad update cannot crash the screen.
     */
    private void onTrafficUpdated(Pair pair) {
        TrafficStats stats = (TrafficStats) pair.getSecond();
        try {
            uploadText.setText(Formatter.formatFileSize(getApplicationContext(), stats.PebbleQuodlibetarian()) + "/s");
            downloadText.setText(Formatter.formatFileSize(getApplicationContext(), stats.NonradicnessAnality()) + "/s");
            // Stored for the zero-traffic check in onConnectFinished.
            trafficBytes = stats.NewsmongerHydrophyton();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // advances the connect progress until the ad is ready or 100% is reached
    private void stepConnectProgress() {
        // The loop ends silently if the service left Connected between posts.
        if (currentState != BaseService.State.Connected) {
            return;
        }
        Random random = new Random();
        int randomOffset = random.nextInt(10);
        // Worked example: with progressStep 3 the shown value is 30 to 39, and the step becomes 4.
        // When no ad becomes ready, the call made with step 10 pushes the step to 11. 11*10 > 100,
        // so the bar is forced to 100 and the connect finishes on the eleventh call.
        updateConnectPercent(randomOffset + (10 * progressStep++));
        if (progressStep * 10 > 100) {
            updateConnectPercent(100);
            onConnectFinished();
        } else {
            // A ready ad ends the loop early at whatever percentage was reached.
            if (AdManager.isAdReady(this.getApplicationContext())) {
                onConnectFinished();
            } else {
                scheduleConnectProgress();
            }
        }
    }

    private void scheduleConnectProgress() {
        // Random delay from 0 to 1900 ms in 100 ms steps, so the bar advances irregularly.
        long delayMillis = new Random().nextInt(20) * 100;
        MainHandler.get().postDelayed(() -> {
            stepConnectProgress();
        }, delayMillis);
    }

    /**
     * Final step of a connect. It clears the busy flag, hides the privacy notice, and saves the
     * stored profile's host, port and ISO code as the last server.
     */
    private void onConnectFinished() {
        isInProgress = Boolean.FALSE;
        isStopping = Boolean.TRUE;
        HomeHelper.connected = true;
        YoloExtKt.hide(privacyText);

        final Profile profile = MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness();
        VpnStarter.saveLastServer(
                profile.getHost(),
                profile.getRemotePort(),
                profile.getIsoCode());

        // No traffic seen by this point counts as a failed server, result 12. Otherwise the result
        // is 11.
        if (trafficBytes <= 0) {
            ServerStats.reportFailure(getApplicationContext(),profile.isVip(), profile.getHost());
            ConnectStats.INSTANCE.setResult(12);
        } else {
            ConnectStats.INSTANCE.setResult(11);
        }

        showConnectedState();
        chatContainerView.onVpnConnected();
        chatViewPager.onVpnConnected();

        // An existing start time is kept, so a Connected state replayed after rebinding keeps the
        // original start. Connecting and Stopped both clear it, so a fresh connect gets the
        // current elapsedRealtime, which keeps counting through device sleep.
        long skipTime = ConnectTimeStore.getStartTime();
        if (skipTime <= 0) {
            skipTime = SystemClock.elapsedRealtime();
        }
        ConnectTimeStore.setStartTime(skipTime);
        onConnectStartTime(skipTime);

        // Success reporting, the add-time guide and the summary screen happen only for connects
        // started through toggleVpn.
        if (isRequestVpn) {
            EventTracker.onConnectSuccess();
            ServerStats.reportSuccess(getApplicationContext(),profile.isVip(), profile.getHost());

            UserReporter.onVpnConnected(this.getApplicationContext());

            HomeHelper.showGuide(this, addConnectTimeGuide);

            ConnectedSummaryActivity.start(HomeActivity.this);

        }
    }


    /**
     * Polled once a second by scheduleAdCheck after stopVpn reset the counter to 0. Calls 1 to 7
     * check for an ad. The eighth call, about 8 s after the stop, stops waiting and calls
     * Core.GersumOvereasily.AsiatizeBabble() with no ad.
     */
    private void checkDisconnectAd() {
        adRetryCount++;
        if (adRetryCount > 7) {
            Core.GersumOvereasily.AsiatizeBabble();
            return;
        }

        if (AdManager.isAdReady(this.getApplicationContext())) {
            HomeHelper.showDisconnectAd(this);
        } else {
            scheduleAdCheck();
        }
    }

    private void scheduleAdCheck() {
        MainHandler.get().postDelayed(() -> checkDisconnectAd(), 1000);
    }

    /**
     * The profile-not-found event is mapped straight to the idle screen.
     */
    private void onServiceDisconnected(Boolean aBoolean) {
        changeState(BaseService.State.Idle, "");
    }

    private void showRegion(ServerGroup serverGroup) {
        // Loads the flag and VIP tag for the group, with null as the first argument.
        RegionIconLoader.load(null,regionIcon, regionVipTag, serverGroup);
    }

    /**
     * Single entry for starting or stopping. Example: from Connected with force false, it marks
     * the screen busy, runs the ad-gated stop and records result 13. With force true it starts the
     * given group again instead of stopping.
     */
    private void toggleVpn(ServerGroup serverGroup, boolean force) {

        // Network availability is checked only when starting from Idle or Stopped. A stop or
        // forced restart goes ahead without a network.
        if (currentState == BaseService.State.Idle || currentState == BaseService.State.Stopped) {
            if (!NetworkUtils.isAvailable(getApplicationContext())) {
                ToastUtils.show(R.string.network_unavailable_warning_str);
                return;
            }
        }
        if (currentState == BaseService.State.Connecting) {
            ToastUtils.show(R.string.vpn_is_connecting_warning_str);
            return;
        }

        // Set before acting, so the Connected state that follows takes the user-requested path in
        // changeState.
        isRequestVpn = true;
        if (currentState.getCanStop()) {
            // Remaining-time tracking is told about the stop request even on the forced-restart
            // path.
            RemainTimeManager.getInstance().onStopRequested();
            if (force) {
                VpnStarter.start(this.getApplicationContext(), serverGroup, true);
            } else {
                isInProgress = Boolean.TRUE;
                stopVpn();
                ConnectStats.INSTANCE.setResult(13);
            }
        } else {
            VpnStarter.start(this.getApplicationContext(), serverGroup, false);
        }
    }


    /**
     * stopping
     */
    private void stopVpn() {
        // Shows the disconnecting UI at once. With no disconnect ad cached, it starts loading one
        // and polls through checkDisconnectAd. With a cached ad, it waits 5000 ms, or 1000 ms in
        // quick-show mode, before HomeHelper shows it.
        showDisconnectingState();

        if (!AdManager.isAdCached(this.getApplicationContext())) {
            adRetryCount = 0;
            AdManager.loadAd(HomeActivity.this, "ad_scenes_disconnect");
            scheduleAdCheck();
            return;
        }
        final int delay = !AdManager.isQuickShow() ? 5000 : 1000;
        MainHandler.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeHelper.showDisconnectAd(HomeActivity.this);
            }
        }, delay);
    }

    private void onBinderDied(Boolean aBoolean) {
        // Unbinds and binds again, in that order, to recover after the service process dies.
        shadowsocksConnection.NonradicnessAnality(this);
        shadowsocksConnection.SproutfulHippopathology(this, null);
    }

    private void initConnectTime() {


        // The saved connect start time survives only when the stored service state is Stopped.
        if (MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal() != BaseService.State.Stopped) {
            ConnectTimeStore.clear();
        }

        // After config loads, HomeHelper may offer an upgrade.
        ConfigLoader.getInstance().load(new LoadCallback() {
            @Override
            public void onLoaded() {
                HomeHelper.showUpgradeIfNewer(HomeActivity.this);
            }
        });
    }

    private static void onTrafficPersisted(Long value) {
    }

    /**
     * Opens the privacy page in ProxyInfoActivity. The Unit return type lets this serve as the
     * Kotlin click lambda in initPrivacyText.
     */
    private Unit openPrivacyPolicy(View view) {
        ProxyInfoActivity.start(HomeActivity.this, "https://app.example/static/privacy-policy.html");
        return null;
    }

    private void onServiceConnected(com.github.shadowsocks.aidl.VestibularUnimpressibleness_2 service) {
        BaseService.State state = BaseService.State.Idle;
        try {
            // The service's int state is used as an index into BaseService.State.values(). An
            // out-of-range index or a remote call failure is caught and leaves Idle.
            state = BaseService.State.values()[service.getState()];
        } catch (Throwable e) {
            e.printStackTrace();
        }
        changeState(state, "");
    }


    /**
     * State
     */


    private void resetTrafficText() {
        // Zero is formatted through the same Formatter path as live rates, so the idle text
        // matches the live format (e.g. "0 B/s").
        uploadText.setText(Formatter.formatFileSize(this.getApplicationContext(), 0) + "/s");
        downloadText.setText(Formatter.formatFileSize(this.getApplicationContext(), 0) + "/s");
    }

    private void showDisconnectingState() {
        // Uses the connected background while stopping, since the tunnel is still up.
        connectView.onDisconnectingState();
        addConnectTimeView.setVisibility(View.GONE);
        homeContainer.setBackgroundResource(R.drawable.bg_home_connected);
        mapBackground.setImageResource(R.mipmap.cozy_img_home_connected_bg);//bg

        LogUtils.d(TAG, "vpn do disconnecting");

        HomeHelper.hideGuide(addConnectTimeGuide);
    }

    /**
     * Also used as the placeholder while a Connected state waits for an ad, which is why it sets
     * the unconnected background.
     */
    private void showConnectingState() {

        LogUtils.d(TAG, "vpn do connecting");
        connectView.onConnectingState();
        homeContainer.setBackgroundResource(R.drawable.bg_home_unconnect);
        mapBackground.setImageResource(R.mipmap.cozy_img_home_bg);//bg
        addConnectTimeView.setVisibility(View.VISIBLE);
        HomeHelper.hideGuide(addConnectTimeGuide);

    }

    private void showConnectedState() {

        LogUtils.d(TAG, "vpn do connect");

        addConnectTimeView.setVisibility(View.VISIBLE);
        connectView.onConnectedState();
        homeContainer.setBackgroundResource(R.drawable.bg_home_connected);
        mapBackground.setImageResource(R.mipmap.cozy_img_home_connected_bg);

        // Remaining-time tracking is told whether this connect was user-requested.
        RemainTimeManager.getInstance().onConnected(isRequestVpn);

        fixNetworkIcon.setImageResource(R.mipmap.ic_fix_network_green);
        // A transparent filter shows the green icon at full colour; showIdleState tints it instead
        // to look disabled.
        fixNetworkIcon.setColorFilter(getResources().getColor(R.color.color_transparent));
        fixNetworkBackground.setBackgroundResource(R.drawable.bg_server_selector_action);
        fixNetworkText.setTextColor(getResources().getColor(R.color.color_51EB86));
        // Refreshes the add-time display and may show the rating guide once the screen is
        // connected.
        connectTimeController.refresh();
        RateGuide.showIfNeeded(this);
    }

    private void showIdleState() {
        LogUtils.d(TAG, "vpn do idle");

        // Resets remaining-time tracking, restyles the fix-network button as disabled, and hides
        // the fix-network tip.
        RemainTimeManager.getInstance().onIdle();
        fixNetworkIcon.setImageResource(R.mipmap.ic_fix_network_green);
        fixNetworkIcon.setColorFilter(getResources().getColor(R.color.color_20_84BD98));
        fixNetworkBackground.setBackgroundResource(R.drawable.bg_home_action_disable);
        fixNetworkText.setTextColor(getResources().getColor(R.color.color_20_84BD98));

        connectView.onUnConnectState();
        homeContainer.setBackgroundResource(R.drawable.bg_home_unconnect);
        mapBackground.setImageResource(R.mipmap.cozy_img_home_bg);//bg
        addConnectTimeView.setVisibility(View.VISIBLE);

        HomeHelper.hideGuide(addConnectTimeGuide);
        remainTimeHelper.update();
        HomeHelper.hideFixNetworkTip(HomeActivity.this);

    }

    private static void onTrackingEvent(Boolean aBoolean) {
        // true begins and false ends a timed event keyed by VpnStarter.eventKey.
        if (aBoolean) {
            EventTracker.begin(VpnStarter.eventKey);
        } else {
            EventTracker.end(VpnStarter.eventKey);
        }
    }

    /**
     * Central state switch. Every call refreshes the session timer, clears isStopping and records
     * the state before the per-state UI work.
     */
    private void changeState(BaseService.State state, String msg) {
        SessionTimer.refresh();
        isStopping = Boolean.FALSE;
        currentState = state;
        switch (state) {
            case Idle:
                chatContainerView.onVpnIdle();
                chatViewPager.onVpnIdle();

                showIdleState();

                break;
            case Connected:
                // The connect ad is preloaded and its scene recorded on every Connected,
                // user-requested or not.
                ConnectStats.INSTANCE.onConnected();
                HomeHelper.preloadAd(this, "ad_scenes_connect");
                AdSceneTracker.onSceneEnter(this, "ad_scenes_connect");

                if (isRequestVpn) {
                    // With an ad ready, the finish is delayed 2000 ms, or 5000 ms outside
                    // quick-show mode. The state is checked again when the post runs, so a
                    // disconnect in between does not finish the connect.
                    if (AdManager.isAdReady(this.getApplicationContext())) {
                        int delay = 2000;
                        if (!AdManager.isQuickShow()) {
                            // showConnectingState is skipped if a connect is already in progress,
                            // so the connecting screen is not redrawn.
                            if (!isInProgress) {
                                showConnectingState(); //bg
                            }
                            delay = 5000;
                        }
                        MainHandler.get().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (currentState == BaseService.State.Connected) {
                                    onConnectFinished();
                                }
                            }
                        }, delay);
                    } else {
                        // With no ad ready, the fake percentage loop waits for one or runs up to
                        // 100.
                        if (!isInProgress) {
                            showConnectingState();
                        }
                        startConnectProgress();
                    }
                } else {
                    // Not user-requested, for example the VPN was already up when the activity
                    // bound, so it finishes at once with no ad wait.
                    onConnectFinished();
                }

                break;
            case Stopping:
                isInProgress = Boolean.TRUE;
                onStateChanging();

                showDisconnectingState(); //bg
                break;
            case Stopped:
                chatContainerView.onVpnStopped();
                chatViewPager.onVpnStopped();

                // A non-empty message marks a failed connect and is reported against the stored
                // profile's host. An empty message is a normal stop.
                if (!TextUtils.isEmpty(msg)) {
                    EventTracker.onConnectFailed(msg);

                    final Profile profile = MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness();
                    ServerStats.reportFailure(getApplicationContext(),profile.isVip(), profile.getHost());

                }
                // Clears the request flag, resets the UI and busy flag, opens the summary screen
                // and clears the start time.
                isRequestVpn = false;
                showIdleState();
                resetTrafficText();
                isInProgress = Boolean.FALSE;
                SummaryActivity.start(this);
                ConnectTimeStore.clear();
                break;
            case Connecting:
                // Marks the screen busy so checkBusy blocks other actions until Connected or
                // Stopped.
                isInProgress = Boolean.TRUE;
                showConnectingState(); //bg
                resetTrafficText();
                onStateChanging();

                // A new connect always starts timing from scratch in onConnectFinished.
                ConnectTimeStore.clear();
                break;
            default:
                break;
        }
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        // equals is called on the constant, so an intent with no action is handled without error.
        if (com.github.shadowsocks.utils.VestibularUnimpressibleness_2.VestibularUnimpressibleness.VestibularUnimpressibleness().equals(action)) {
            handleShortcutAction();
        }

        // A missing extra gives -1, which falls to the default case and does nothing.
        final int launcherSrc = intent.getIntExtra("home_activity_launch_src", -1);

        // Runs on every intent, including intents delivered through onNewIntent.
        initPrivacyText(); //privacy

        switch (launcherSrc) {
            case 1001:
                openRegions();
                break;
            case 1002:
                addConnectTimeView.getGetPremiumBtn().setClickListenerFromSource(true);
                HomeHelper.hideGuide(addConnectTimeGuide);
                break;
            case 1003:
                connectTimeController.getTimeManager().getNormalTime(this.getApplicationContext(), true);
                HomeHelper.hideGuide(addConnectTimeGuide);
                break;
            case 3002:
                //app proxy
                if (currentState == BaseService.State.Connected) {
                    ToastUtils.show(R.string.app_proxy_setting_changed_and_restart_vpn_txt);

                    final ServerGroup serverGroup = ServerSelector.getCurrent();
                    toggleVpn(serverGroup, true);
                } else {
                    ToastUtils.show(R.string.app_proxy_setting_changed_txt);
                }
                break;
            case 3011:
                UserReporter.onPurchaseLaunch(this.getApplicationContext());
                break;
            case 6002:
                // fromIntent true makes startConnect skip the VIP-server dialog.
                startConnect(true, true);
                break;
            case 6003:
                // Refreshes the region display, then forces a restart on the current server.
                ServerGroup serverGroup = ServerSelector.getCurrent();
                showRegion(serverGroup);
                toggleVpn(serverGroup, true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Must come before handleIntent, which reads getIntent.
        setIntent(intent);
        super.onNewIntent(intent);
        handleIntent();
        SessionTimer.refresh();
    }

    private void initPrivacyText() {

        // The highlighted policy name is clickable and the notice is shown only on a first
        // install. onConnectFinished hides it again.
        if (InstallState.isFirstInstall()) {
            final String policyName = getResources().getString(R.string.privacy_policy);
            final String privacy = "By Using this app, you agree the " + policyName + ".";
            YoloExtKt.setClickableHighlight(this.privacyText, privacy, policyName, getResources().getColor(R.color.color_0BD186), (View view) -> openPrivacyPolicy(view));
            YoloExtKt.show(privacyText);
        } else {
            YoloExtKt.hide(privacyText);
        }
    }


    /**
     * Public entry used by clicks, callbacks and intents. autoSelect replaces the current server
     * with the best one from the repository and is also passed to toggleVpn as force.
     */
    public void startConnect(boolean autoSelect, boolean fromIntent) {

        ServerGroup serverGroup = ServerSelector.getCurrent();

        if (autoSelect) {
            serverGroup = ServerSelector.pickBest(ServerRepository.getServerResponse().serverGroups);
            ServerSelector.setCurrent(serverGroup);
            showRegion(serverGroup);
        }

        // An all-VIP group opens the reward dialog instead of connecting, unless already connected
        // or coming from an intent. rewardGranted is reset so onResume can tell whether the reward
        // ad finished.
        if (!fromIntent && currentState != BaseService.State.Connected && serverGroup.isAllVip()) {
            HomeHelper.rewardGranted = false;
            vipServerDialog = PreConnectVipServerDialogFragment.show(getSupportFragmentManager());
            return;
        }
        if (autoSelect) {
            ConnectStats.INSTANCE.setAutoSelected(true);
        }
        toggleVpn(serverGroup, autoSelect);

    }

    private void startConnectProgress() {
        // Starts the loop at 0 percent.
        progressStep = 0;
        scheduleConnectProgress();
    }

    private void updateConnectPercent(int i) {
        connectView.updateConnectPercent(i);
    }

    /**
     * Keeps the saved server if it still matches the server list. Type 0 matches by its first
     * server, type 1 by ISO code, and type 2 always matches once the list has any entry. An empty
     * list or any other type falls through to pickBest, which becomes current.
     */
    private void initRegion() {
        final ServerGroup nserverGroup = ServerSelector.getCurrent();
        final ServerResponse serverResponse = ServerRepository.getServerResponse();

        final List<ServerGroup> serverGroups = serverResponse.serverGroups;
        for (ServerGroup serverItem : serverGroups) {
            if (nserverGroup.type == 0) {
                if (!serverItem.servers.isEmpty() && !nserverGroup.servers.isEmpty()) {
                    if (serverItem.servers.contains(nserverGroup.servers.get(0))) {
                        showRegion(nserverGroup);
                        return;
                    }
                }
            } else if (nserverGroup.type == 1) {
                if (TextUtils.equals(nserverGroup.isoCode, serverItem.isoCode)) {
                    showRegion(nserverGroup);
                    return;
                }
            } else {
                try {
                    if (nserverGroup.type == 2) {
                        showRegion(nserverGroup);
                        return;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        final ServerGroup serverGroup = ServerSelector.pickBest(serverResponse.serverGroups);
        ServerSelector.setCurrent(serverGroup);
        showRegion(serverGroup);
    }

    private void initDrawer() {
        drawerLayout = findViewById(R.id.dl_drawer_main);
        // The adapter is built once; later calls only refresh the UID text.
        if (drawerAdapter == null) {
            drawerAdapter = new DrawerAdapter();
            final List<Integer> drawerMenuItems = DrawerMenu.getItems();
            drawerAdapter.setItems(drawerMenuItems);
            drawerAdapter.setOnItemClickListener(new DrawerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    HomeHelper.onDrawerItemClick(position, HomeActivity.this);
                    // Item 3 leaves the drawer open; every other item closes it.
                    if (position != 3) {
                        // 8388611 == GravityCompat.START
                        drawerLayout.closeDrawer(8388611);
                    }
                }
            });
            // Failures while setting up the RecyclerView are caught so the rest of the screen
            // still loads.
            try {
                final RecyclerView drawerItems = findViewById(R.id.rl_drawer_list);
                drawerItems.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
                drawerItems.setAdapter(drawerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HomeHelper.showUid(drawerUidText);
    }

    public void hideAddTimeGuide() {
        // Null-checked because callers may reach this before initViews.
        if (addConnectTimeGuide != null) {
            HomeHelper.hideGuide(addConnectTimeGuide);
            addConnectTimeGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Returns TRUE and shows a toast while a connect or stop is in progress. isStopping chooses
     * between the stopping and connecting messages.
     */
    public Boolean checkBusy() {
        if (isInProgress) {
            if (isStopping) {
                ToastUtils.show(R.string.vpn_is_stoping_warning_str);
            } else {
                ToastUtils.show(R.string.vpn_is_connecting_warning_str);
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }


    private void onStateChanged(Triple triple) {
        // The triple's first element is the state and its third is the failure message; the second
        // is unused.
        changeState((BaseService.State) triple.getFirst(), (String) triple.getThird());
    }


    @Override
    protected void onResume() {
        super.onResume();

        chatContainerView.onResume();
        chatViewPager.onResume();

        // A pending stop is carried out only once no ad is showing.
        if (!HomeHelper.adShowing && HomeHelper.pendingStop) {
            HomeHelper.pendingStop = false;
            Core.GersumOvereasily.AsiatizeBabble();
        }

        // Called with the application context and null on every resume.
        HttpsTester.VestibularUnimpressibleness.NewsmongerHydrophyton(this.getApplicationContext(), null);

        HomeHelper.homePaused = false;

        if (currentState == BaseService.State.Connected) {
            addConnectTimeView.setVisibility(View.VISIBLE);
        }
        remainTimeHelper.update();

        connectTimeController.refresh();


        // Handles the reward ad started from the VIP dialog. A granted reward dismisses the dialog
        // and forces a connect on the current server; otherwise a toast asks the user to watch the
        // whole ad.
        if (HomeHelper.rewardAdShown) {
            HomeHelper.rewardAdShown = false;
            if (HomeHelper.rewardGranted) {
                if (vipServerDialog != null) {
                    vipServerDialog.dismiss();
                }
                final ServerGroup serverGroup = ServerSelector.getCurrent();
                toggleVpn(serverGroup, true);
            } else {
                ToastUtils.show(R.string.dialog_result_ads_watch_whole);
            }
        }
        SessionTimer.refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Read by other code through HomeHelper; onResume and onDestroy clear it.
        HomeHelper.homePaused = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        connectTimeController.onStart(this);
        HomeHelper.homeStarted = true;
        // Passes 1000 while visible. onStop passes 0 unless HomeHelper.keepTrafficUpdates is set.
        shadowsocksConnection.NewsmongerHydrophyton(1000);
    }

    @Override
    protected void onStop() {
        HomeHelper.homeStarted = false;
        if (!HomeHelper.keepTrafficUpdates) {
            shadowsocksConnection.NewsmongerHydrophyton(0);
        }
        super.onStop();
        // The remaining-time view is paused after the activity stops and resumes through
        // remainTimeHelper.update in onResume.
        remainTimeHelper.pause();
    }
}
