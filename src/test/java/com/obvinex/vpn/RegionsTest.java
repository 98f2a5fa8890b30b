/*
 * Drives the region picker from home under Robolectric, with StubServer answering the app's
 * requests. One test opens the list from home's region row, clicks the Germany header and then
 * checks three things: the stored current group, that the list closes itself, and that home shows
 * the DE flag once it gets the returned intent. The other test rewrites the business config so
 * that only DE is authorized, which makes home on a US device show the regions-limit dialog. It
 * then unlocks the user through that dialog's icon.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.regions.RegionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** Regions: home's region row opens the list; a picked region is saved and shown on home. */
@RunWith(RobolectricTestRunner.class)
public class RegionsTest {
    @Test
    public void pickingARegionSavesItAndHomeShowsIt() throws Exception {
        StubServer.forApp();
        ActivityController<HomeActivity> home = AppStartTest.startHome();
        // Clearing earlier starts makes the next started intent the one the row click produces.
        shadowOf(home.get()).clearNextStartedActivities();
        home.get().findViewById(R.id.rl_region_flag_info).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(RegionsActivity.class.getName(), open.getComponent().getClassName());

        RegionsActivity regions = Robolectric.buildActivity(RegionsActivity.class, open).setup().get();
        // Runs pending main-looper work before the list is measured and read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = regions.findViewById(R.id.region_server_list);
        list.measure(0, 0);
        // Laying out at 1080x3000 attaches the rows as child views, so they can be searched by
        // country name.
        list.layout(0, 0, 1080, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.server_header_country_name);
            // Rows without a country-name view are skipped; only Germany's header container is
            // clicked.
            if (name != null && "Germany".contentEquals(name.getText())) {
                list.getChildAt(i).findViewById(R.id.server_header_container).performClick();
            }
        }
        // The pick is stored at once, before home sees any result, as group "de-fra".
        assertEquals("de-fra", servers.ServerSelector.getCurrent().groupId);
        assertTrue(regions.isFinishing());

        Intent back = shadowOf(regions).getNextStartedActivity();
        // Home updates its region icon only after the returned intent is delivered through
        // newIntent and the looper runs.
        home.newIntent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DE", ((ImageView) home.get().findViewById(R.id.regions_current_regions_icon)).getContentDescription());
    }

    @Test
    public void outsideTheAuthorizedCountriesHomeShowsTheRegionsLimitDialog() throws Exception {
        StubServer server = StubServer.forApp();
        // The new handler calls the original route and then adds authorized_countries = ["DE"] to
        // its data map, so every other config field stays as StubServer serves it.
        StubServer.Route config = server.routeOf("/api/app/business/config");
        server.route("/api/app/business/config", request -> {
            java.util.Map<String, Object> data = (java.util.Map<String, Object>) config.apply(request);
            data.put("authorized_countries", java.util.Arrays.asList("DE"));
            return data;
        });
        // the start fetches the config (the device is in the US); the next homes check it
        AppStartTest.startApp();
        // Blocks until the value read through this chain no longer contains "US", which means the
        // fetched config has been applied.
        MoreScreensTest.waitFor(() -> !FenleVo.NewsmongerHydrophyton_2.MarmatiteUntwining().NewsmongerHydrophyton().getCounty().contains("US"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        limitDialog(home).findViewById(R.id.dialog_regions_limit_ok).performClick();
        // Confirming the limit dialog finishes home.
        assertTrue(home.isFinishing());

        // nine taps on the icon and a long press white-list the user
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.view.View icon = limitDialog(again).findViewById(R.id.icon);
        for (int i = 0; i < 9; i++) {
            icon.performClick();
        }
        icon.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The white-list flag is read back from TelreTor.StorageManager, and once it is set a
        // fresh home adds no limit dialog fragment.
        assertTrue(TelreTor.StorageManager.getBoolean("sp_key_app_white_list_user", false));
        HomeActivity third = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, third.getSupportFragmentManager().findFragmentByTag("RegionsLimitDialogFragment"));
    }

    private static android.view.View limitDialog(HomeActivity home) {
        // Idling first lets the dialog's fragment transaction commit before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return ((androidx.fragment.app.DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("RegionsLimitDialogFragment")).getView();
    }
}
