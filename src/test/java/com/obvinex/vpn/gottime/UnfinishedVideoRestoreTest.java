/*
 * Checks that the ten-minute consolation for an unwatched video is granted when its dialog first
 * shows, and not granted again when home is recreated and restores that dialog. Home comes from
 * ConnectTimeTest.connectedHome and polling from its await. The grant is read as the growth of the
 * rest timer's remaining millis from a reading taken before the request.
 */
package com.obvinex.vpn.gottime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.HomeActivity;
import com.obvinex.vpn.dialog.time.TimeUnFinishVideoDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import VelveLor.RestTimerController;

/**
 * The consolation dialog of an unfinished video, restored with home (a rotation). A class of its
 * own: recreating home leaves process-wide connect-time state (the shared countdown tracker) that
 * ConnectTimeTest's cooldown label reads.
 */
@RunWith(RobolectricTestRunner.class)
public class UnfinishedVideoRestoreTest {

    @Test
    public void aRestoredConsolationDialogGrantsItsTenMinutesOnce() throws Exception {
        ActivityController<HomeActivity> controller = ConnectTimeTest.connectedHome();
        AddConnectTimeItemView box = controller.get().findViewById(R.id.add_connect_time_view);
        long before = RestTimerController.getInstance().remainingRestMillis();

        // no rewarded video is ready: the reward step runs without a reward
        box.getGetPremiumBtn().setClickListenerFromSource(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The lookup goes through controller.get() each time, because after recreate() that call
        // returns the new activity.
        ConnectTimeTest.await(() -> controller.get().getSupportFragmentManager()
                .findFragmentByTag(TimeUnFinishVideoDialogFragment.class.getSimpleName()));
        assertEquals(600_000L, RestTimerController.getInstance().remainingRestMillis() - before, 5000);

        // recreate() destroys and rebuilds home, and the fragment manager restores the consolation
        // dialog into the new activity.
        controller.recreate();
        ConnectTimeTest.await(() -> controller.get().getSupportFragmentManager()
                .findFragmentByTag(TimeUnFinishVideoDialogFragment.class.getSimpleName()));
        // Still 600,000 ms over the start and not 1,200,000, so the restored dialog must not grant
        // a second time.
        assertEquals(600_000L, RestTimerController.getInstance().remainingRestMillis() - before, 5000);
        controller.pause().stop().destroy();
    }
}
