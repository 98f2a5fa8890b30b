/*
 * Robolectric tests for the per-app proxy screen. Before each test the saved selection is cleared
 * and three launchable packages are installed. The tests check that a custom selection is saved
 * and reaches the engine's stored setting after home is re-launched, that an activity result
 * reaches a fragment exactly once, and that exporting and then importing through the clipboard
 * restores a selection while unrelated text is ignored.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.appproxy.ProxyAppsActivity;
import com.obvinex.vpn.common.appproxy.ProxyAppsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubs.server.StubServer;

/** Proxy apps: which apps go through the VPN. */
@RunWith(RobolectricTestRunner.class)
public class ProxyAppsTest {
    private Context context;

    @Before
    public void installApps() {
        context = RuntimeEnvironment.getApplication();
        // Saving an empty list wipes any selection left by an earlier test, so every test starts
        // from none.
        ProxyAppsHelper.saveProxyApps(new java.util.ArrayList<>());
        for (String pkg : new String[]{"com.example.mail", "com.example.maps", "com.example.music"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // The label is the last segment of the package name, so "com.example.maps" is shown as
            // "maps", which the first test looks for.
            info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
            shadowOf(context.getPackageManager()).installPackage(info);
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            // A MAIN/LAUNCHER intent filter on each activity lets a query for launcher activities
            // list the package as an app.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    /**
     * Advances looper time in 100 ms steps, sleeping 5 ms of real time after each step so that
     * background threads can post their work. For example, run(30_000) takes 300 steps.
     */
    private static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored instead of the exception being thrown, because
                // run declares no checked exceptions.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Reads the proxy app list straight from the mmkv_store preferences file, apart from
     * ProxyAppsHelper. It is null if the list was never written.
     */
    private static String engineProxyApps() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mmkv_store", Context.MODE_PRIVATE)
                .getString("sp_key_common_select_option_proxy_apps_pkg_str", null);
    }

    @Test
    public void customSelectionIsStoredAndReachesTheEngineWhenHomeRestartsIt() throws Exception {
        StubServer.forApp();
        ActivityController<HomeActivity> home = AppStartTest.startHome();
        home.get().findViewById(R.id.connect_button).performClick();
        // Thirty seconds of looper time is given for the connect to settle before the proxy entry
        // is used.
        run(30_000);

        home.get().findViewById(R.id.ll_home_proxy).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        // Home may have started other activities first, so intents are taken off the queue until
        // the one for ProxyAppsActivity appears.
        while (!ProxyAppsActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(home.get()).getNextStartedActivity();
        }
        ProxyAppsActivity proxy = Robolectric.buildActivity(ProxyAppsActivity.class, open).setup().get();
        proxy.findViewById(R.id.ll_custom_mode_status).performClick();
        RecyclerView list = proxy.findViewById(R.id.app_proxy_list);
        // Waits for up to 100 rounds of 100 ms until all three installed apps are listed.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 3; i++) {
            run(100);
        }
        // An explicit measure and layout makes the RecyclerView create the child views that are
        // searched below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Every app starts proxied; tapping "maps" takes it out of the VPN.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.app_proxy_app_name_tv);
            if ("maps".contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        // After the tap the helper reports only the tapped package, and the counter reads two of
        // three.
        assertEquals("com.example.maps", ProxyAppsHelper.getSelectedProxyApps(context));
        assertEquals("(2/3)", ((TextView) proxy.findViewById(R.id.tv_proxy_info)).getText().toString());

        proxy.finish();
        // Finishing the screen starts home again, and the launch-source extra must be 3002.
        Intent back = shadowOf(proxy).getNextStartedActivity();
        assertEquals(3002, back.getIntExtra("home_activity_launch_src", -1));
        // The intent is handed to the existing home through newIntent, and three seconds are
        // allowed for the saved list to reach the mmkv_store key.
        home.newIntent(back);
        run(3_000);
        assertEquals("com.example.maps", engineProxyApps());
    }

    /** A fragment that counts the activity results it is given. */
    public static class ResultCounter extends androidx.fragment.app.Fragment {
        int results;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Counts every call, whatever the request or result code, so a duplicate delivery
            // shows up as 2.
            results++;
        }
    }

    @Test
    public void anActivityResultReachesAFragmentOnce() {
        ProxyAppsActivity proxy = Robolectric.buildActivity(ProxyAppsActivity.class).setup().get();
        ResultCounter counter = new ResultCounter();
        // commitNow attaches the fragment synchronously, before the request is started.
        proxy.getSupportFragmentManager().beginTransaction().add(counter, "counter").commitNow();
        Intent request = new Intent("com.example.PICK");
        proxy.startActivityForResult(request, 7);

        shadowOf(proxy).receiveResult(request, android.app.Activity.RESULT_OK, new Intent());
        // A count of exactly one means the activity does not forward the same result to the
        // fragment twice.
        assertEquals(1, counter.results);
    }

    @Test
    public void exportThenImportKeepsTheSelectionAndTextThatIsNoConfigChangesNothing() throws Exception {
        ProxyAppsHelper.saveProxyApps(new java.util.ArrayList<>(java.util.List.of("com.example.music")));
        ProxyAppsActivity proxy = Robolectric.buildActivity(ProxyAppsActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        proxy.findViewById(R.id.menu_app_proxy_more).performClick();
        // The more button shows the option dialog, and its fragment needs looper time before its
        // view exists.
        run(200);
        optionDialog(proxy).getView().findViewById(R.id.rl_proxy_option_output).performClick();
        // Export writes the current selection, which is the music package alone, to the clipboard.
        String exported = clipboard.getPrimaryClip().getItemAt(0).getText().toString();

        // The selection is changed to the mail package so that the import has something to
        // restore.
        ProxyAppsHelper.saveProxyApps(new java.util.ArrayList<>(java.util.List.of("com.example.mail")));
        proxy.findViewById(R.id.menu_app_proxy_more).performClick();
        run(200);
        clipboard.setPrimaryClip(ClipData.newPlainText("Proxy Config", exported));
        optionDialog(proxy).getView().findViewById(R.id.rl_proxy_option_import).performClick();
        run(1_000);
        assertEquals("com.example.music", ProxyAppsHelper.getSelectedProxyApps(context));

        proxy.findViewById(R.id.menu_app_proxy_more).performClick();
        run(200);
        // Plain text that holds a package name but is not an exported config must leave the music
        // selection unchanged.
        clipboard.setPrimaryClip(ClipData.newPlainText("note", "hello\ncom.example.mail"));
        optionDialog(proxy).getView().findViewById(R.id.rl_proxy_option_import).performClick();
        run(1_000);
        assertEquals("com.example.music", ProxyAppsHelper.getSelectedProxyApps(context));
    }

    /**
     * Fails the test unless the option dialog is attached and has a view, so callers can click its
     * rows directly.
     */
    private static DialogFragment optionDialog(ProxyAppsActivity proxy) {
        DialogFragment dialog = (DialogFragment) proxy.getSupportFragmentManager().findFragmentByTag("proxy_option_dialog_show_tag");
        assertTrue(dialog != null && dialog.getView() != null);
        return dialog;
    }
}
