/*
 * Starts the app against the stub server, then polls storage until the ad config fetched during
 * the start appears under its key. The stored platforms are compared, unit by unit and in order,
 * with the stub's served "common_interstitial_ad_cloud" entries, and a stored update time must be
 * set.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.AdConfig;
import stubs.server.StubServer;

/** The ad config that the process fetches once, as the Application starts the ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigFetchTest {

    /** The backend runs before the process starts, so the Application's own requests reach it. */
    @BeforeClass
    public static void startBackend() throws Exception {
        StubServer.forApp();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void startStoresTheBackendsAdConfig() throws Exception {
        StubServer.forApp();
        AppStartTest.startApp();
        BaconistPreevading.SproutfulHippopathology_2 stored = null;
        // Up to 100 rounds of a 20 ms sleep and a looper idle, about two seconds, stopping once a
        // value is read; the read gives its null default while nothing is stored.
        for (int i = 0; i < 100 && stored == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            stored = OsmiousConquerable.MarmatiteUntwining_2.SproutfulHippopathology("file_key_cloud_app_config", null,
                    BaconistPreevading.SproutfulHippopathology_2.class);
        }
        assertNotNull("the start's ad config fetch stored nothing", stored);
        List<String> served = new ArrayList<>();
        for (Map<String, Object> platform : (List<Map<String, Object>>) AdConfig.config().get("common_interstitial_ad_cloud")) {
            served.add((String) platform.get("unit"));
        }
        List<String> units = new ArrayList<>();
        // Each stored platform's MarmatiteUntwining() is compared to the served unit at the same
        // index.
        for (BaconistPreevading.VestibularUnimpressibleness_2 platform : stored.NonradicnessAnality()) {
            units.add(platform.MarmatiteUntwining());
        }
        assertEquals(served, units);
        // The update time defaults to 0 when absent, so a positive value shows the fetch recorded
        // when it ran.
        assertTrue(OsmiousConquerable.MarmatiteUntwining_2.NewsmongerHydrophyton("file_key_cloud_app_update_time", 0L) > 0);
    }
}
