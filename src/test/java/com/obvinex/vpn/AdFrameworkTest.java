/*
 * Drives the ad framework inside Robolectric: AdManager.init runs before each test and a plain
 * Activity hosts the loads and shows. Interstitial and rewarded shows are observed through the
 * intent they queue on the host, which the test builds into a real AdActivity and then ends by
 * hand, while the recorder appends "shown", "click" or "closed" to a shared list as the framework
 * calls it back. The remaining tests open the house-ad page and run the hot-splash check directly,
 * then inspect the intents they start.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.obvinex.vpn.common.ad.AdManager;
import com.telsavio.handler.hotsplash.HotSplashPageActivity;
import com.telsavio.telsavio.ad.platform.telsavio.PushConstants;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.ui.activity.NativeAdActivity;
import com.telsavio.telsavio.ad.ui.browser.CommonBrowserActivity;
import com.telsavio.telsavio.ad.ui.browser.manager.TabManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import MiveTia.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class AdFrameworkTest {
    private Activity host;
    /**
     * Shared by the recorder and the assertions; JUnit makes a new test instance per test, so it
     * starts empty each time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void startAds() {
        AdManager.init();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private final NeugkroschenEphebea.NonradicnessAnality_2 recorder = new NeugkroschenEphebea.NonradicnessAnality_2() {
        @Override
        public void VestibularUnimpressibleness(String requestId, String adPlatform, String adUnitId) {
            events.add("click");
        }

        @Override
        public void NewsmongerHydrophyton(String requestId, String adPlatform, String adUnitId) {
            events.add("shown");
        }

        @Override
        public void NonradicnessAnality(String requestId, String adPlatform, String adUnitId) {
            events.add("closed");
        }
    };

    /** Runs the main looper, its clock included (ads load after a delay), until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Up to 50 steps of 100 ms looper time, five seconds on the simulated clock, checking
        // before each step; the final assert fails if the condition still does not hold.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Opens the full-screen page the ad asked for. */
    private ActivityController<AdActivity> openAdPage() {
        // The show only queues this intent on the host; building AdActivity from it is what puts
        // the ad on screen.
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(AdActivity.class, page).setup();
    }

    @Test
    public void connectInterstitialLoadsShowsClosesAndASecondShowTooSoonIsRefused() {
        InterstitialAdManager.loadInterstitial(host, "ad_scenes_connect");
        waitFor(() -> InterstitialAdManager.isAnyReady(host));

        InterstitialAdManager.show(host, "ad_scenes_connect", recorder);
        ActivityController<AdActivity> page = openAdPage();
        // Ending the page's lifecycle by hand delivers the close callback, so the list reads shown
        // then closed.
        page.pause().stop().destroy();
        assertEquals(List.of("shown", "closed"), events);

        // Another ad is ready, but the 5 s interval since the last show has not passed.
        InterstitialAdManager.loadInterstitial(host, "ad_scenes_connect");
        waitFor(() -> InterstitialAdManager.isAnyReady(host));
        InterstitialAdManager.show(host, "ad_scenes_connect", recorder);
        // No new page is queued and no further callbacks arrive, so the list still holds only the
        // two events from the first show.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(2, events.size());
    }

    @Test
    public void rewardedVideoWatchedToTheEndGrantsItsReward() {
        MiveTia.NonradicnessAnality_2.EpistlesBefanned(host, "ad_scenes_get_more_time");
        waitFor(() -> MiveTia.NonradicnessAnality_2.IsandrousAmphicondylous(host));
        // Index 0 records that the callback ran at all, index 1 the reward flag it received.
        boolean[] rewarded = {false, false};
        MiveTia.NonradicnessAnality_2.AsiatizeBabble(host, "ad_scenes_get_more_time",
                (isReward, showTime, closeTime, activity) -> {
                    rewarded[0] = true;
                    rewarded[1] = isReward;
                }, null);
        ActivityController<AdActivity> page = openAdPage();
        // Advancing the looper by the full video length does not call the callback; it fires only
        // once the page is destroyed, and then reports the reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardedAd.VIDEO_MILLIS));
        assertFalse(rewarded[0]);
        page.pause().stop().destroy();
        assertTrue(rewarded[0]);
        assertTrue(rewarded[1]);
    }

    /** Opens the house-ad page for a creative of the push type and taps its button. */
    private Intent clickPushCreative(int pushType, String landingUrl) {
        // The bean travels in the intent under PUSH_BEAN_KEY, which is how NativeAdActivity gets
        // its creative.
        TelsaVioPushBean bean = new TelsaVioPushBean();
        bean.setCid("c1");
        bean.setPushType(pushType);
        bean.setPushTitle("Title");
        bean.setLandingUrl(landingUrl);
        NativeAdActivity page = Robolectric.buildActivity(NativeAdActivity.class,
                new Intent().putExtra(PushConstants.PUSH_BEAN_KEY, bean)).setup().get();
        page.findViewById(com.telsavio.telsavio.R.id.native_ad_call_to_action).performClick();
        // The tap's result is the next intent the page queued, or null if the tap started nothing.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void pushCreativeClickOpensTheInAppBrowserOrTheStoreByItsType() {
        // Push type 3 opens CommonBrowserActivity with a tab tag, and the tab registered under
        // that tag holds the landing url; type 2 gives an ACTION_VIEW intent carrying the store
        // url itself.
        Intent browser = clickPushCreative(3, "https://example.com/offer");
        assertEquals(CommonBrowserActivity.class.getName(), browser.getComponent().getClassName());
        String tag = browser.getStringExtra("extra_key_browser_tab_tag");
        assertEquals("https://example.com/offer", TabManager.getInstance(host).openTab(tag).getUrl());

        Intent store = clickPushCreative(2, "market://details?id=com.example.game");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.game", store.getDataString());
    }

    @Test
    public void returningAfterMoreThanAMinuteAwayOpensTheHotSplashAndSoonerDoesNot() {
        AppCompatActivity app = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A leave time 10 s ago is under the minute, so showHotSplash queues nothing; 61 s ago is
        // over it and queues HotSplashPageActivity on the application.
        OsmiousConquerable.MarmatiteUntwining_2.IxviNor("sp_key_app_leave_app_timestamp", System.currentTimeMillis() - 10_000L);
        JalvaVia.HotSplashManager.showHotSplash(app, false);
        assertNull(shadowOf(app.getApplication()).getNextStartedActivity());

        OsmiousConquerable.MarmatiteUntwining_2.IxviNor("sp_key_app_leave_app_timestamp", System.currentTimeMillis() - 61_000L);
        JalvaVia.HotSplashManager.showHotSplash(app, false);
        Intent splash = shadowOf(app.getApplication()).getNextStartedActivity();
        assertEquals(HotSplashPageActivity.class.getName(), splash.getComponent().getClassName());
        // Building the splash page from the queued intent checks that it sets up without errors.
        Robolectric.buildActivity(HotSplashPageActivity.class, splash).setup();
    }
}
