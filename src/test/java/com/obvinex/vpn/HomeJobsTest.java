/*
 * Drives the jobs that start from home after a full start through AppStartTest.startHome: connect
 * and disconnect, a drop during the connect progress, the drawer and proxy rows, the speed texts,
 * the fix-network row, and launch intents with source codes. Each test keeps its controller in a
 * field so the @After step can close home, and every test begins after the @Before step's call to
 * Core.GersumOvereasily.AsiatizeBabble. Simulated time passes through run in 100 ms steps of the
 * main looper clock. Waits for engine state pair real sleeps with idling, because the state
 * changes on other threads. Engine state and the connected profile are read from
 * MMKVStore.VestibularUnimpressibleness.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;
import com.google.android.gms.ads.AdActivity;
import com.github.shadowsocks.preference.MMKVStore;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.appproxy.ProxyAppsActivity;
import com.obvinex.vpn.common.more.AboutActivity;
import com.obvinex.vpn.common.more.faq.FAQActivity;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;
import com.obvinex.vpn.dialog.time.TimeResultDialogFragment;
import com.obvinex.vpn.vpn.ConnectedSummaryActivity;
import com.obvinex.vpn.vpn.SummaryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

import servers.ServerRepository;
import servers.ServerSelector;
import stubs.server.StubServer;

/** The jobs that start from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The clock moves in 100 ms slices, so delayed tasks run step by step in order instead of all
     * at once. A length that is not a multiple of 100 rounds up: run(150) advances 200 ms.
     */
    private static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Set only by startHome. JUnit makes a new instance per test, so a test that never calls
     * startHome leaves this null and closeHome fails.
     */
    private ActivityController<HomeActivity> controller;

    private HomeActivity startHome() {
        controller = AppStartTest.startHome();
        return controller.get();
    }

    /** The engine outlives a test as a service outlives its screen: each test starts with it stopped. */
    @Before
    public void stopTheEngine() {
        Core.GersumOvereasily.AsiatizeBabble();
        // Runs what that call posted to the main looper before the test body starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The process lives on between a class's tests: a test's home goes, as a new start's would. */
    @After
    public void closeHome() {
        controller.pause().stop().destroy();
    }

    @Test
    public void connectAndDisconnectFromHome() throws Exception {
        StubServer.forApp();
        HomeActivity home = startHome();
        // Drops the intents started during the start, so later reads see only the ones that follow
        // the clicks.
        shadowOf(home).clearNextStartedActivities();

        home.findViewById(R.id.connect_button).performClick();
        // The connect progress runs until an ad is ready or it reaches 100 %.
        run(30_000);
        assertEquals(BaseService.State.Connected, MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal());
        // The first intent after the connect must be the connected summary; no ad or other screen
        // may come before it.
        Intent summary = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectedSummaryActivity.class.getName(), summary.getComponent().getClassName());
        shadowOf(home).clearNextStartedActivities();

        home.findViewById(R.id.disconnect_button).performClick();
        run(10_000);
        // The disconnect ad is on screen: the user closes it and is back on home, where the VPN stops.
        Intent ad = shadowOf(home).getNextStartedActivity();
        // This branch runs only when the first intent after the disconnect is the ad. Home is
        // paused and stopped, the ad goes through its full lifecycle, then home restarts and
        // resumes, and 2 s of clock time let the stop finish.
        if (ad != null && AdActivity.class.getName().equals(ad.getComponent().getClassName())) {
            controller.pause().stop();
            Robolectric.buildActivity(AdActivity.class, ad).setup().pause().stop().destroy();
            controller.restart().resume();
            run(2_000);
        }
        assertEquals(BaseService.State.Stopped, MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal());
        Intent next;
        // Skips every started intent until the SummaryActivity one. If the queue runs out first,
        // next is null and the assertNotNull below fails.
        do {
            next = shadowOf(home).getNextStartedActivity();
        } while (next != null && !SummaryActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull("the summary opens after the stop", next);
        // it tells the session: its server and how long it was up (the stop came 10 s to 42 s after the connect)
        com.github.shadowsocks.database.Profile server = MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness();
        // a smart connect: the server keeps the country the backend gave it (DE's server on 18811, else US)
        String country = server.getRemotePort() == 18811 ? "DE" : "US";
        // The summary is built from the exact intent home started, so its texts come from that
        // intent's extras.
        SummaryActivity summaryScreen = Robolectric.buildActivity(SummaryActivity.class, next).setup().get();
        assertEquals(home.getString(R.string.summary_server, country, server.getHost()),
                ((TextView) summaryScreen.findViewById(R.id.tv_summary_server)).getText().toString());
        String duration = ((TextView) summaryScreen.findViewById(R.id.tv_summary_duration)).getText().toString();
        // matches must cover the whole string. The pattern accepts 10 to 49 seconds under a zero
        // minute, which is wider than the 10 to 42 s window in the comment above.
        assertTrue(duration, duration.matches("Duration: 00:[1-4]\\d"));
    }

    /** The VPN drops while home still runs its connect progress: home stays idle, with no connect summary. */
    @Test
    public void aConnectThatDropsDuringItsProgressLeavesHomeIdle() throws Exception {
        StubServer.forApp();
        HomeActivity home = startHome();
        shadowOf(home).clearNextStartedActivities();

        home.findViewById(R.id.connect_button).performClick();
        // Up to 300 rounds of idling plus a 10 ms real sleep (about 3 s). The idling does not move
        // the clock, so the engine can reach Connected while home's clock-driven progress is still
        // running.
        for (int i = 0; i < 300 && engineState() != BaseService.State.Connected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(BaseService.State.Connected, engineState());
        // The drop is the same stop call used in @Before, made while the progress is unfinished.
        // The following 30 s give the progress time to end.
        Core.GersumOvereasily.AsiatizeBabble();
        run(30_000);

        assertEquals(BaseService.State.Stopped, engineState());
        // Home's idle look is checked through the fix-network text having the colour
        // color_20_84BD98.
        assertEquals(home.getColor(R.color.color_20_84BD98), ((TextView) home.findViewById(R.id.tv_fix_network)).getCurrentTextColor());
        // Drains every started intent. None may be the connected summary, and an empty queue
        // passes.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertFalse(ConnectedSummaryActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void drawerRowsAndProxyRowOpenTheirScreens() throws Exception {
        StubServer.forApp();
        HomeActivity home = startHome();
        shadowOf(home).clearNextStartedActivities();
        RecyclerView drawer = home.findViewById(R.id.rl_drawer_list);
        // measure(0, 0) passes UNSPECIFIED specs, and the layout gives the list 280 by 2000
        // pixels, so view holders are bound. Without this, findViewHolderForAdapterPosition
        // returns null.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 280, 2000);
        // Adapter position 0 opens FAQ and position 5 opens About. Reordering the drawer rows
        // would break both assertions.
        drawer.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(FAQActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        drawer.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The proxy row sits outside the drawer and is clicked directly on home.
        home.findViewById(R.id.ll_home_proxy).performClick();
        assertEquals(ProxyAppsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static BaseService.State engineState() {
        return MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal();
    }

    /** The user's pick of a whole region, as the region list makes it. */
    private static void pickRegion(String isoCode) {
        // The loop does not stop at the first match. With duplicate ISO codes, the last matching
        // group's selection is the one left set.
        for (ServerGroup group : ServerRepository.getServerResponse().serverGroups) {
            if (group.isoCode.equals(isoCode)) {
                // The selection is built from the whole group with false as the second argument,
                // and it becomes ServerSelector's current one.
                ServerSelector.setCurrent(FenleVo.MarmatiteUntwining_2.VestibularUnimpressibleness(group, false));
            }
        }
    }

    /**
     * The launch code travels in the extra "home_activity_launch_src". The shortcut test sends
     * codes 3002, 6002 and 6003 this way through controller.newIntent.
     */
    private static Intent launch(HomeActivity home, int launchSource) {
        return new Intent(home, HomeActivity.class).putExtra("home_activity_launch_src", launchSource);
    }

    @Test
    public void trafficFromTheEngineReachesTheSpeedTexts() throws Exception {
        StubServer.forApp();
        HomeActivity home = startHome();
        // Both totals start at 1000 before the connect, so they are the baseline the speed texts
        // are measured from.
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setTotalRxBytes(1000);
        home.findViewById(R.id.connect_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only idling, with no clock time, is enough here for the engine to report Connected.
        assertEquals(BaseService.State.Connected, engineState());

        // 2 kB up and 6 kB down in the connection's first second
        ShadowTrafficStats.setTotalTxBytes(3000);
        ShadowTrafficStats.setTotalRxBytes(7000);
        // One second of clock time lets one sample run: 3000 − 1000 = 2000 bytes up and 7000 −
        // 1000 = 6000 bytes down, shown per second.
        run(1_000);
        // The expected strings come from Formatter.formatFileSize with home's context, so unit and
        // locale formatting match what home shows.
        assertEquals(Formatter.formatFileSize(home, 2000) + "/s", text(home, R.id.tv_main_upload));
        assertEquals(Formatter.formatFileSize(home, 6000) + "/s", text(home, R.id.tv_main_download));
    }

    @Test
    public void fixNetworkReconnectsOnTheBestServer() throws Exception {
        StubServer.forApp();
        HomeActivity home = startHome();
        // The DE pick is made before the connect, and the iso code check after 30 s confirms the
        // connected profile really came from DE.
        pickRegion("DE");
        home.findViewById(R.id.connect_button).performClick();
        run(30_000);
        assertEquals("DE", MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness().getIsoCode());
        // Clears the connect's summary so the last assertion sees only the one from the
        // fix-network reconnect.
        shadowOf(home).clearNextStartedActivities();

        home.findViewById(R.id.ll_fix_network).performClick();
        // The state is read right after the click with no idling, so the click alone has to move
        // the engine to Connecting.
        assertEquals(BaseService.State.Connecting, engineState());
        run(30_000);
        assertEquals(BaseService.State.Connected, engineState());
        // the smart choice over every region's servers replaces the picked region
        assertEquals(2, ServerSelector.getCurrent().type);
        assertEquals("Smart", ((ImageView) home.findViewById(R.id.regions_current_regions_icon)).getContentDescription());
        // A fresh connected summary shows that the fix-network reconnect finished like a normal
        // connect.
        assertEquals(ConnectedSummaryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortcutAndLaunchCodesConnectOrReconnect() throws Exception {
        StubServer.forApp();
        HomeActivity home = startHome();
        // The toggle action is sent to HomeActivity by explicit class, the way the launcher
        // shortcut would deliver it.
        Intent shortcut = new Intent("com.obvinex.fast.vpn.action.TOGGLE").setClass(home, HomeActivity.class);
        // 3002 (proxy apps changed) with the VPN off: only told, nothing starts
        controller.newIntent(launch(home, 3002));
        // Idling lets the toast posted by the 3002 handling appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.app_proxy_setting_changed_txt), ShadowToast.getTextOfLatestToast());
        // With getCanStop false, the engine was not started by the 3002 code.
        assertFalse(engineState().getCanStop());

        pickRegion("DE");
        // the launcher shortcut with the VPN off: connect on the best server
        controller.newIntent(shortcut);
        assertEquals(BaseService.State.Connecting, engineState());
        run(30_000);
        assertEquals(BaseService.State.Connected, engineState());
        assertEquals(2, ServerSelector.getCurrent().type);

        // 6003 (a region was picked): reconnect on it
        pickRegion("DE");
        // The DE pick is made again because the shortcut connect replaced the selection with the
        // smart one.
        controller.newIntent(launch(home, 6003));
        assertEquals(BaseService.State.Connecting, engineState());
        run(30_000);
        assertEquals("DE", MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness().getIsoCode());

        // 6002: reconnect on the best server
        controller.newIntent(launch(home, 6002));
        // The 6002 code needs no pick. It reconnects, and the selection returns to type 2.
        assertEquals(BaseService.State.Connecting, engineState());
        run(30_000);
        assertEquals(BaseService.State.Connected, engineState());
        assertEquals(2, ServerSelector.getCurrent().type);

        // the shortcut with the VPN on asks for more connect time, and the VPN stays on
        controller.newIntent(shortcut);
        // After 5 s of clock time, the test polls up to 300 times with a 10 ms sleep plus idling
        // for the dialog tagged with TimeResultDialogFragment's simple name.
        run(5_000);
        String result = TimeResultDialogFragment.class.getSimpleName();
        for (int i = 0; i < 300 && home.getSupportFragmentManager().findFragmentByTag(result) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(result));
        // The dialog comes up while the engine stays Connected, so the shortcut's second press
        // does not disconnect.
        assertEquals(BaseService.State.Connected, engineState());
    }
}
