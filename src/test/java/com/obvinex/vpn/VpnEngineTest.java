/*
 * Runs the VPN engine the way the app uses it. A ServiceViewModel is observed for state, profile,
 * traffic and persisted-traffic updates, while a ShadowsocksConnection binds the service. The test
 * starts a profile through Core.startService, simulates traffic with ShadowTrafficStats, stops the
 * engine, and checks each stream in order along with the values stored in "mmkv_store". The order
 * of calls matters: observers and the binding come first, traffic baselines are set before the
 * start, and idle drives every step.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.aidl.VestibularUnimpressibleness_2;
import com.github.shadowsocks.bg.BaseService.State;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ZalveTix.ServiceViewModel;
import kotlin.jvm.JvmClassMappingKt;

/** The VPN engine as the app drives it: bound through ShadowsocksConnection, heard through ServiceViewModel. */
@RunWith(RobolectricTestRunner.class)
public class VpnEngineTest {

    @Test
    public void connectReachesConnectedWithTrafficAndStopEndsStopped() {
        Application app = RuntimeEnvironment.getApplication();
        // Core needs a main activity registered before the service can be started.
        Core.setMainActivity(app, JvmClassMappingKt.getKotlinClass(Activity.class), app.getPackageName());
        ServiceViewModel viewModel = new ServiceViewModel(app);
        List<State> states = new ArrayList<>();
        List<VestibularUnimpressibleness_2> binders = new ArrayList<>();
        List<TrafficStats> traffic = new ArrayList<>();
        List<Long> persisted = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every emission is recorded in order for the
        // checks that follow.
        viewModel.getStateChanges().observeForever(t -> states.add(t.getFirst()));
        viewModel.getProfileUpdates().observeForever(binders::add);
        viewModel.getTrafficUpdates().observeForever(p -> traffic.add(p.getSecond()));
        viewModel.getTrafficPersisted().observeForever(persisted::add);

        ShadowsocksConnection connection = new ShadowsocksConnection(true);
        connection.SproutfulHippopathology(app, null);
        connection.NewsmongerHydrophyton(1000);
        idle(Duration.ZERO);
        // Binding delivers exactly one binder through the profile updates, and its state is read
        // after the start.
        assertEquals(1, binders.size());

        // These totals are the baseline, and later traffic is measured as the change from them.
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setTotalRxBytes(1000);
        Profile profile = new Gson().fromJson("{\"id\":7,\"name\":\"Tokyo 1\",\"host\":\"127.0.0.1\","
                + "\"remote_port\":8388,\"method\":\"aes-256-gcm\"}", Profile.class);
        // The package list is newline-separated. The test expects it stored as given under the
        // proxy-apps key, with global proxy mode false.
        Core.startService(app, profile, false, "com.example.a\ncom.example.b");
        idle(Duration.ZERO);
        assertEquals(Arrays.asList(State.Connecting, State.Connected), states);
        assertEquals(State.Connected.ordinal(), binders.get(0).getState());
        assertEquals(State.Connected, MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal());
        assertEquals(profile, MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness());
        SharedPreferences store = app.getSharedPreferences("mmkv_store", 0);
        assertEquals("com.example.a\ncom.example.b",
                store.getString("sp_key_common_select_option_proxy_apps_pkg_str", null));
        assertFalse(store.getBoolean("sp_key_common_is_global_proxy_mode", true));

        // 2 kB up and 6 kB down in the first second of the connection
        ShadowTrafficStats.setTotalTxBytes(3000);
        ShadowTrafficStats.setTotalRxBytes(7000);
        idle(Duration.ofSeconds(1));
        // The last report covers the first second: up 3000 - 1000 = 2000, down 7000 - 1000 = 6000,
        // total 8000.
        TrafficStats stats = traffic.get(traffic.size() - 1);
        assertEquals(2000, stats.PebbleQuodlibetarian());
        assertEquals(6000, stats.NonradicnessAnality());
        assertEquals(8000, stats.NewsmongerHydrophyton());

        // Stopping adds Stopping and then Stopped to the states, and it persists traffic once for
        // profile id 7.
        Core.GersumOvereasily.AsiatizeBabble();
        idle(Duration.ZERO);
        assertEquals(Arrays.asList(State.Connecting, State.Connected, State.Stopping, State.Stopped), states);
        assertEquals(Arrays.asList(7L), persisted);
        assertEquals(State.Stopped, MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal());
        int reports = traffic.size();
        // Three more seconds after the stop produce no new traffic reports, so reporting ends with
        // the connection.
        idle(Duration.ofSeconds(3));
        assertEquals(reports, traffic.size());
        // Unbinds the connection opened at the start.
        connection.NonradicnessAnality(app);
    }

    /**
     * Runs the tasks due within the duration, then idles again so that anything they posted also
     * runs; with Duration.ZERO only tasks already due run.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
