/*
 * Starts the app the way a launch would and checks where it ends. startHome sets up the popup
 * library's provider, builds the splash activity, and advances the main looper until the splash
 * starts its next activity. It then builds HomeActivity from that same intent and returns the
 * controller, so other test classes can reuse the whole start and drive home's lifecycle
 * afterwards. The one test here waits for the backend's server list to replace the first list,
 * then checks the region order and home's smart choice. show and collect only print and save
 * screens when the app.start.print system property is set.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;
import com.obvinex.vpn.tool.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import servers.ServerRepository;
import stubs.server.StubServer;

/**
 * The app's start as Android runs it: CozyApplication (Robolectric creates it from the manifest),
 * the launcher SplashActivity, then the HomeActivity it opens. With -Dapp.start.print=true (the
 * README's start command) each screen's texts are printed and its picture saved under target/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** The backend runs before the process starts, so the Application's own requests reach it. */
    @BeforeClass
    public static void startBackend() throws Exception {
        StubServer.forApp();
    }

    /**
     * Callers that only need the screen use this; callers that must later pause, stop or destroy
     * home use startHome.
     */
    public static HomeActivity startApp() {
        return startHome().get();
    }

    /**
     * The order matters: the provider comes first, then the splash, then home. Home can only be
     * built from the intent the splash actually started.
     */
    public static org.robolectric.android.controller.ActivityController<HomeActivity> startHome() {
        // Android creates the manifest's providers at the process start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(razerdp.basepopup.BasePopupInitializer.class);
        // setup() runs create, start, post-create, resume and visible, so the splash's start-up
        // work is queued before the wait loop below.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash", splash);
        // The cold start's requests run on their own threads; the splash opens home after 7 s.
        for (int i = 0; i < 70 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            // Each round moves the main looper's clock on by 100 ms and also sleeps 20 ms of real
            // time, so results from background request threads can be posted. 70 rounds give 7 s
            // of looper time, which matches the splash delay. The loop stops early once an
            // activity start is waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
        // getNextStartedActivity removes the intent it returns. If all 70 rounds pass with no
        // start, it is null, and the next line throws a NullPointerException instead of failing
        // the assertion.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Passing the splash's intent means home gets the same extras it would get on a device.
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Runs whatever home's create and resume posted to the main looper before its screen is
        // printed or returned.
        shadowOf(Looper.getMainLooper()).idle();
        show("home", home.get());
        return home;
    }

    @Test
    public void startReachesHomeWithTheBackendsServerList() throws Exception {
        StubServer.forApp();
        HomeActivity home = startApp();
        // Polls up to 100 times, 20 ms of real sleep each (about 2 s), until the first group's
        // source is "remote_cfg". If that never happens, the loop just ends and the ISO code
        // assertion below decides the result.
        for (int i = 0; i < 100 && !"remote_cfg".equals(ServerRepository.getServerResponse().serverGroups.get(0).getResponseSource()); i++) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The codes are collected in list order, and the assertion needs exactly US, DE, JP in
        // that order, so a reordered or extra group fails it.
        List<String> isoCodes = new ArrayList<>();
        for (ServerGroup group : ServerRepository.getServerResponse().serverGroups) {
            isoCodes.add(group.isoCode);
        }
        assertEquals(List.of("US", "DE", "JP"), isoCodes);
        // No region picked yet: home shows the smart choice over the list's normal servers.
        ImageView region = home.findViewById(R.id.regions_current_regions_icon);
        assertEquals("Smart", region.getContentDescription());
        // The current selection is expected to hold three servers, one for each group listed
        // above.
        assertEquals(3, servers.ServerSelector.getCurrent().servers.size());
    }

    private static void show(String name, Activity activity) {
        // Boolean.getBoolean is false when the property is missing, so normal runs return here and
        // never write files.
        if (!Boolean.getBoolean("app.start.print")) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[start] " + name + " (" + activity.getClass().getSimpleName() + "):" + texts);
        // Under Robolectric the decor view can still be unlaid out, with zero width. It is then
        // measured and laid out at a fixed 1080 by 1920, so createBitmap gets a non-zero size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory of the test run. mkdirs does
        // nothing when the folder already exists.
        File dir = new File("target/start");
        dir.mkdirs();
        // try-with-resources closes the stream even if compression fails. Any failure is rethrown
        // unchecked, which fails the test that called show.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.out.println("[start] saved " + new File(dir, name + ".png").getAbsolutePath());
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children, so the printout
        // lists only what is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text falls through to its content description. Content
        // descriptions are printed in brackets so they can be told apart from real text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            out.append("\n  [").append(view.getContentDescription()).append(']');
        }
        // Children are visited in index order after their parent, so texts print top-down in
        // view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers' loops can still see it. The sleep itself
            // just ends early.
            Thread.currentThread().interrupt();
        }
    }
}
