package com.obvinex.vpn.gottime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.HomeActivity;
import com.obvinex.vpn.dialog.time.TimeResultDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import VelveLor.RestTimerController;

/**
 * Plus and video time answered while home is started but not resumed (as when an ad screen has
 * just closed over it); video time is not granted again when home is recreated. A class of its
 * own: the backend grants plus time once a minute per device.
 */
@RunWith(RobolectricTestRunner.class)
public class PlusTimeWhileStartedTest {

    @Test
    public void plusTimeAnsweredWhileHomeIsOnlyStartedIsStillGranted() throws Exception {
        ActivityController<HomeActivity> controller = ConnectTimeTest.connectedHome();
        HomeActivity home = controller.get();
        AddConnectTimeItemView box = home.findViewById(R.id.add_connect_time_view);
        FenleVo.NewsmongerHydrophyton_2 config = FenleVo.NewsmongerHydrophyton_2.MarmatiteUntwining();
        config.ArchiepiscopateStearins(home);
        ConnectTimeTest.await(() -> config.PebbleQuodlibetarian().getVpnTimeNormalSec() == 1800 ? true : null);
        long before = RestTimerController.getInstance().remainingRestMillis();

        box.getGetNormal().performClick();
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ConnectTimeTest.await(() -> RestTimerController.getInstance().remainingRestMillis() - before > 60_000 ? true : null);

        assertEquals(1800_000L, RestTimerController.getInstance().remainingRestMillis() - before, 5000);
        assertNull(home.getSupportFragmentManager().findFragmentByTag(TimeResultDialogFragment.class.getSimpleName()));
        controller.stop().destroy();
    }

    @Test
    public void videoTimeAnsweredWhileHomeIsPausedIsGrantedOnce() throws Exception {
        ActivityController<HomeActivity> controller = ConnectTimeTest.connectedHome();
        FenleVo.NewsmongerHydrophyton_2 config = FenleVo.NewsmongerHydrophyton_2.MarmatiteUntwining();
        config.ArchiepiscopateStearins(controller.get());
        ConnectTimeTest.await(() -> config.PebbleQuodlibetarian().getVpnTimeVideoSec() == 3600 ? true : null);
        long before = RestTimerController.getInstance().remainingRestMillis();

        // the video was watched to its end, and the user left home during the wait for the reply
        AdsorbentSupplement.NewsmongerHydrophyton_2.NewsmongerHydrophyton().IxviNor(true, 2000L);
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ConnectTimeTest.await(() -> RestTimerController.getInstance().remainingRestMillis() - before > 60_000 ? true : null);
        assertEquals(3600_000L, RestTimerController.getInstance().remainingRestMillis() - before, 5000);

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3600_000L, RestTimerController.getInstance().remainingRestMillis() - before, 5000);
        controller.pause().stop().destroy();
    }
}
