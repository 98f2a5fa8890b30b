package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.github.shadowsocks.bg.BaseService;
import com.google.android.gms.ads.AdActivity;
import com.github.shadowsocks.preference.MMKVStore;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.appproxy.ProxyAppsActivity;
import com.obvinex.vpn.common.more.AboutActivity;
import com.obvinex.vpn.common.more.faq.FAQActivity;
import com.obvinex.vpn.vpn.ConnectedSummaryActivity;
import com.obvinex.vpn.vpn.SummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.server.StubServer;

/** The jobs that start from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void connectAndDisconnectFromHome() throws Exception {
        StubServer.forApp();
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = AppStartTest.startHome();
        HomeActivity home = controller.get();
        shadowOf(home).clearNextStartedActivities();

        home.findViewById(R.id.connect_button).performClick();
        // The connect progress runs until an ad is ready or it reaches 100 %.
        run(30_000);
        assertEquals(BaseService.State.Connected, MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal());
        Intent summary = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectedSummaryActivity.class.getName(), summary.getComponent().getClassName());
        shadowOf(home).clearNextStartedActivities();

        home.findViewById(R.id.disconnect_button).performClick();
        run(10_000);
        // The disconnect ad is on screen: the user closes it and is back on home, where the VPN stops.
        Intent ad = shadowOf(home).getNextStartedActivity();
        if (ad != null && AdActivity.class.getName().equals(ad.getComponent().getClassName())) {
            controller.pause().stop();
            Robolectric.buildActivity(AdActivity.class, ad).setup().pause().stop().destroy();
            controller.restart().resume();
            run(2_000);
        }
        assertEquals(BaseService.State.Stopped, MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal());
        Intent next;
        do {
            next = shadowOf(home).getNextStartedActivity();
        } while (next != null && !SummaryActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull("the summary opens after the stop", next);
    }

    @Test
    public void drawerRowsAndProxyRowOpenTheirScreens() throws Exception {
        StubServer.forApp();
        HomeActivity home = AppStartTest.startApp();
        shadowOf(home).clearNextStartedActivities();
        RecyclerView drawer = home.findViewById(R.id.rl_drawer_list);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 280, 2000);
        drawer.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(FAQActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        drawer.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.ll_home_proxy).performClick();
        assertEquals(ProxyAppsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
