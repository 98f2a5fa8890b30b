/*
 * Drives the connect-time box of a connected home screen under Robolectric and checks what each
 * grant adds to the rest timer. Every test builds home through connectedHome and closes it in
 * closeHome; the other gottime tests reuse connectedHome and await. A grant is measured as the
 * change in RestTimerController's remaining rest between a reading before and one after, with a
 * five-second tolerance because the countdown keeps running while the looper is idled. Dialogs are
 * found by tag and polled for with await, since they appear only after posted work and backend
 * replies have been processed.
 */
package com.obvinex.vpn.gottime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.HomeActivity;
import com.obvinex.vpn.dialog.time.TimeResultDialogFragment;
import com.obvinex.vpn.dialog.time.TimeUnFinishVideoDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

import VelveLor.RestTimerController;
import home.HomeHelper;
import remaintime.RemainTimeManager;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectTimeTest {
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;
    private AddConnectTimeItemView box;

    /** Home against the stub backend, with the VPN connected as connect time needs it. */
    static ActivityController<HomeActivity> connectedHome() throws Exception {
        // CozyApplication has started the network, storage, engine and ad set-up
        StubServer.forApp();
        // setup() runs home all the way to resumed before the connected state is stored, so the
        // state below only takes effect for later reads or a later resume.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        MMKVStore.VestibularUnimpressibleness.StoreyAmpongue(BaseService.State.Connected);
        // onConnected is told false here; the countdown test below calls it with true, which its
        // comment describes as a connect the user asked for, and that call starts the hour of
        // rest.
        RemainTimeManager.getInstance().onConnected(false);
        return controller;
    }

    @Before
    public void start() throws Exception {
        homeController = connectedHome();
        home = homeController.get();
        // The box is looked up once per test and must come from the same home that closeHome later
        // destroys.
        box = home.findViewById(R.id.add_connect_time_view);
    }

    @After
    public void closeHome() {
        homeController.pause().stop().destroy();
    }

    /**
     * Polls up to 500 times, each time idling the main looper and sleeping 10 ms, so it gives up
     * after about five seconds plus the looper's work. A supplier returns null for "not yet",
     * which is why boolean checks are written as cond ? true : null. On timeout the final assert
     * fails with "reached"; otherwise the value is read once more and returned.
     */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("reached", value.get());
        return value.get();
    }

    private DialogFragment dialog(Class<?> type) {
        // Dialogs are tagged with their class's simple name, and the lookup gives null while none
        // is shown, so it can feed await directly.
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    private String text(DialogFragment dialog, int id) {
        // getView is only non-null once the dialog has built its view, so call this after await
        // has found the dialog.
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void plusTimeIsGrantedByTheBackendOncePerCooldown() throws Exception {
        // the amounts come from the backend's cloud config, fetched as the splash does
        FenleVo.NewsmongerHydrophyton_2 config = FenleVo.NewsmongerHydrophyton_2.MarmatiteUntwining();
        // The fetch finishes asynchronously, so the await below holds the test until the backend's
        // value of 1800 s has been stored.
        config.ArchiepiscopateStearins(home);
        await(() -> config.PebbleQuodlibetarian().getVpnTimeNormalSec() == 1800 ? true : null);
        // Hard-coded to the value just awaited, so the expectations below hold only while the
        // backend answers 1800.
        int normal = 1800;
        long before = RestTimerController.getInstance().remainingRestMillis();

        box.getGetNormal().performClick();
        // no interstitial is ready, so the request waits 5 s for one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        DialogFragment result = await(() -> dialog(TimeResultDialogFragment.class));
        long granted = RestTimerController.getInstance().remainingRestMillis() - before;
        // 1800 s gives 1,800,000 ms, allowed to be 5 s off either way; the label is "+30 min"
        // because 1800 / 60 = 30 in integer division.
        assertEquals(normal * 1000L, granted, 5000);
        assertEquals("+" + normal / 60 + " min", text(result, R.id.tv_get_time));

        // the backend's cooldown runs on the button's label
        TextView label = box.findViewById(R.id.add_connect_time_normal_btn);
        // The cooldown label is drawn from posted work, so the looper is idled before the "60 s"
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60 s", label.getText().toString());
        assertFalse(box.getGetNormal().isClickable());

        long after = RestTimerController.getInstance().remainingRestMillis();
        // A second request made directly while the cooldown runs is refused with a toast. The
        // check is <= rather than == because the timer keeps counting down, so the rest must not
        // have grown.
        box.getNormalTime(home, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Wait a moment please", ShadowToast.getTextOfLatestToast());
        assertTrue(RestTimerController.getInstance().remainingRestMillis() <= after);

        // Sixty more seconds of looper time run the cooldown out, and the button takes clicks
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(box.getGetNormal().isClickable());
    }

    @Test
    public void videoTimeOnlyForAWatchedVideoAndTheConsolationOtherwise() throws Exception {
        long before = RestTimerController.getInstance().remainingRestMillis();

        // no rewarded video is ready: the reward step runs without a reward
        box.getGetPremiumBtn().setClickListenerFromSource(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        DialogFragment unfinished = await(() -> dialog(TimeUnFinishVideoDialogFragment.class));
        // The consolation is checked as a fixed ten minutes, 600,000 ms, and not as the config's
        // video time.
        assertEquals("+10 min", text(unfinished, R.id.tv_get_time_sec_title));
        assertEquals(600_000L, RestTimerController.getInstance().remainingRestMillis() - before, 5000);
        assertNull(dialog(TimeResultDialogFragment.class));

        // The consolation button starts an activity whose intent carries launch source 1002, and
        // it dismisses the dialog.
        unfinished.getView().findViewById(R.id.rl_un_finish_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(1002, back.getIntExtra("home_activity_launch_src", -1));
        assertNull(dialog(TimeUnFinishVideoDialogFragment.class));

        // a video watched to its end (the ad's reward callback) gets the video time
        int video = FenleVo.NewsmongerHydrophyton_2.MarmatiteUntwining().PebbleQuodlibetarian().getVpnTimeVideoSec();
        long watched = RestTimerController.getInstance().remainingRestMillis();
        // This triggers the reward callback named in the comment above; two seconds of looper time
        // let the grant reach the result dialog.
        AdsorbentSupplement.NewsmongerHydrophyton_2.NewsmongerHydrophyton().IxviNor(true, 2000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DialogFragment result = await(() -> dialog(TimeResultDialogFragment.class));
        assertEquals("+" + video / 60 + " min", text(result, R.id.tv_get_time));
        // The video time from the config, in seconds, times 1000 gives the expected growth in
        // milliseconds.
        assertEquals(video * 1000L, RestTimerController.getInstance().remainingRestMillis() - watched, 5000);
    }

    @Test
    public void restCountdownRunsDownOnHomeAndItsEndMarksTheStop() {
        TextView remain = home.findViewById(R.id.tv_connect_remain_time);
        // pendingStop is static and persists across tests in the process, so it is cleared before
        // this test relies on it becoming true.
        HomeHelper.pendingStop = false;
        // The rest is set to end now, so that the countdown shown next comes only from the connect
        // below.
        RestTimerController.getInstance().startRestUntil(System.currentTimeMillis());

        // a connect the user asked for starts a rest period of an hour; home shows it when resumed
        RemainTimeManager.getInstance().onConnected(true);
        // Pause and resume run home's resume path again, which is where it reads and shows the new
        // rest period.
        homeController.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, remain.getVisibility());
        // The text is either 01:00:00 or 00:59:xx, because a second may pass between the start of
        // the rest and the draw.
        assertTrue(remain.getText().toString().startsWith("00:59:") || remain.getText().toString().equals("01:00:00"));

        // Sixty-one minutes of looper time run past the hour's end. The stop flag must then be
        // set, and the label must return to the default text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertTrue(HomeHelper.pendingStop);
        assertEquals(home.getString(R.string.purchase_vip_default_time), remain.getText().toString());
    }
}
