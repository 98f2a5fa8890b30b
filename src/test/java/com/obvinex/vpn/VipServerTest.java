/*
 * Exercises the rewarded-video gate for VIP servers from home. The test waits for StubServer's
 * config to list an all-VIP group and selects it, and a connect then opens the pre-connect dialog
 * instead of connecting. watchVideo taps the dialog until an ad page starts and builds that page.
 * The first page is closed at once, which gives no reward; the second is run for the full video
 * time, after which home closes the dialog and connects. The field home is shared by the test and
 * both helpers and must be set before they run.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;
import com.obvinex.vpn.dialog.PreConnectVipServerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import servers.ServerRepository;
import stubs.server.StubServer;

/** VIP server by rewarded video: home's connect on a VIP group goes through the pre-connect dialog. */
@RunWith(RobolectricTestRunner.class)
public class VipServerTest {
    private ActivityController<HomeActivity> home;

    private Fragment vipDialog() {
        // The dialog is found by its class's simple name as tag, and this returns null when it is
        // not shown.
        return home.get().getSupportFragmentManager()
                .findFragmentByTag(PreConnectVipServerDialogFragment.class.getSimpleName());
    }

    /** Taps the dialog's watch button until a rewarded video is ready and shown; returns its page. */
    private ActivityController<AdActivity> watchVideo() throws InterruptedException {
        shadowOf(home.get()).clearNextStartedActivities();
        // the video loads on the main looper while the start's requests finish on their threads
        for (int i = 0; i < 100 && shadowOf(home.get()).peekNextStartedActivity() == null; i++) {
            vipDialog().getView().findViewById(R.id.dialog_watch_video_now_again_desc).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Intent page = shadowOf(home.get()).getNextStartedActivity();
        // On failure the message reports the ad, interstitial, ads-enabled, app-start and toast
        // states that explain why no page started.
        assertNotNull("no video shown: ready=" + MiveTia.NonradicnessAnality_2.IsandrousAmphicondylous(home.get())
                + " interstitialShowing=" + MiveTia.VestibularUnimpressibleness_2.isShowing()
                + " adsEnabled=" + BrileNex.AdInitializer.isAdsEnabled()
                + " appStarted=" + shadowOf(home.get().getApplication()).peekNextStartedActivity()
                + " toast=" + ShadowToast.getTextOfLatestToast(), page);
        assertEquals(AdActivity.class.getName(), page.getComponent().getClassName());
        // Home is paused and stopped because the ad page covers it, and the caller later restarts
        // and resumes it.
        home.pause().stop();
        return Robolectric.buildActivity(AdActivity.class, page).setup();
    }

    @Test
    public void aVideoClosedEarlyConnectsNothingAndOneWatchedToItsEndConnectsTheVipGroup() throws Exception {
        StubServer.forApp();
        home = AppStartTest.startHome();
        ServerGroup vipGroup = null;
        // Polls up to 100 times for a group from "remote_cfg" whose servers are all VIP, running
        // the looper between tries.
        for (int i = 0; i < 100 && vipGroup == null; i++) {
            for (ServerGroup group : ServerRepository.getServerResponse().serverGroups) {
                if ("remote_cfg".equals(group.getResponseSource()) && group.isAllVip()) {
                    vipGroup = group;
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the backend lists a VIP group", vipGroup);
        // the saved selection, as a region pick stores it
        servers.ServerSelector.setCurrent(vipGroup);

        home.get().findViewById(R.id.connect_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a VIP group selected, the connect click must open the dialog rather than start the
        // engine.
        assertNotNull("the VIP dialog opens instead of a connect", vipDialog());

        // closed before the video's end: no reward, no connect, the dialog stays
        watchVideo().pause().stop().destroy();
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast must be the "watch whole" message, and the state read from the store
        // must be neither Connecting nor Connected.
        assertEquals(home.get().getString(R.string.dialog_result_ads_watch_whole), ShadowToast.getTextOfLatestToast());
        assertNotEquals(BaseService.State.Connecting, MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal());
        assertNotEquals(BaseService.State.Connected, MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal());
        assertNotNull(vipDialog());

        // watched to its end: home closes the dialog and connects to the VIP server
        ActivityController<AdActivity> page = watchVideo();
        // Running the looper for RewardedAd.VIDEO_MILLIS plays the video to its end before the
        // page closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardedAd.VIDEO_MILLIS));
        page.pause().stop().destroy();
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(vipDialog());
        // The connected profile must be the VIP server "jp-vip-1".
        assertEquals("jp-vip-1", MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness().getName());
    }
}
