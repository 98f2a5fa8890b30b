/*
 * Robolectric test of the region-request dialog on a bare FragmentActivity. Setup initialises the
 * utility library and the HTTP library and starts the stub backend. The test checks the bundled
 * region list and search filtering, that picking a row sends the region code to the backend, and
 * that the result dialog survives recreation with the picked region.
 */
package com.obvinex.vpn.regions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;

import com.bribeza.networklibrary.initializer.YoloRepositoryHttpInitializer;
import com.google.gson.JsonObject;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.regions.newlocation.RequestLocationDialog;
import com.obvinex.vpn.regions.newlocation.RequestLocationResultDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.LocationRequests;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RequestLocationTest {
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // The HTTP library is initialised explicitly through the startup AppInitializer, since
        // this test does not start the app.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(YoloRepositoryHttpInitializer.class);
        StubServer.forApp();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Polls up to 500 times, draining the main looper and then sleeping 10 ms, and asserts the
     * condition at the end.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The dialog lists the bundled regions, a search narrows them, and a pick reaches the backend. */
    @Test
    public void searchNarrowsTheListAndAPickIsSentToTheBackend() throws Exception {
        RequestLocationDialog.show(activity.getSupportFragmentManager());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(RequestLocationDialog.TAG);
        View root = dialog.requireView();
        RecyclerView list = root.findViewById(R.id.request_new_location_list);
        EditText search = root.findViewById(R.id.search_region_et);
        // The bundled list holds ten regions before any search.
        await(() -> rows(list) == 10);

        // A query with leading spaces and capitals must still leave two rows, and clearing the
        // search restores all ten.
        search.setText("  RA");
        await(() -> rows(list) == 2);
        search.setText("");
        await(() -> rows(list) == 10);

        search.setText("fran");
        await(() -> rows(list) == 1);
        // Exact measure specs and a layout create the single row so that it can be read and
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("France", ((TextView) row.findViewById(R.id.request_new_location_item_region_name_tv)).getText().toString());
        row.performClick();

        // Waits until the stub backend has received a request whose "want" field is "FR".
        await(() -> LocationRequests.received().stream().anyMatch(r -> r.has("want") && "FR".equals(r.get("want").getAsString())));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment result = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(RequestLocationResultDialog.TAG);
        assertEquals("France", ((TextView) result.requireView().findViewById(R.id.request_new_location_result_region_name_tv)).getText().toString());
        List<JsonObject> received = LocationRequests.received();
        // The latest request sent to the backend must also carry a "did" field.
        assertTrue(received.get(received.size() - 1).has("did"));

        // a rotation brings the result dialog back with the picked region
        controller.recreate();
        // After recreation the fragment manager restores the result dialog, still showing France.
        DialogFragment restored = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(RequestLocationResultDialog.TAG);
        assertEquals("France", ((TextView) restored.requireView().findViewById(R.id.request_new_location_result_region_name_tv)).getText().toString());
    }
}
