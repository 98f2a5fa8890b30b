/*
 * Unit-checks server choice without any UI. Profiles are built from JSON by a helper, latency
 * scores are stored per address, and the checks look at what ServerSelector.selectBest returns and
 * saves. The group test loads a ServerGroup, adds servers to it, and checks how they are split
 * into VIP, normal and auto lists and which normal servers count as available as scores appear.
 * Every test starts from an empty score table.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.gson.Gson;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import BelviTo.ServerSelector;
import kotlin.jvm.JvmClassMappingKt;

/** Server choice: ServerSelector's pick by weight and latency score, ServerGroup's server lists. */
@RunWith(RobolectricTestRunner.class)
public class ServerChoiceTest {

    @Before
    public void setUp() {
        // Core needs a main activity registered before profiles and the store are used, and
        // clearing the scores keeps one test's scores out of the next test's pick.
        Application app = RuntimeEnvironment.getApplication();
        Core.setMainActivity(app, JvmClassMappingKt.getKotlinClass(Activity.class), app.getPackageName());
        ServerSelector.clearScores();
    }

    private static Profile server(String name, int weight, String method, boolean vip, boolean auto) {
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"host\":\"10.0.0." + name.length() + "\",\"remote_port\":"
                + (8000 + name.charAt(0)) + ",\"method\":\"" + method + "\",\"mode\":\"tcp_and_udp\",\"weight\":" + weight
                + ",\"is_vip\":" + vip + ",\"is_auto\":" + auto + "}", Profile.class);
    }

    private static void score(Profile p, long score) {
        // The score key is the formatted address, so two profiles with the same host and port
        // would share one score.
        ServerSelector.putScore(p.getFormattedAddress(), score);
    }

    @Test
    public void selectBestTakesTopScoreOfHeaviestSupportedWeightAndSavesIt() {
        Profile a = server("a", 50, "aes-256-gcm", false, false);
        Profile b = server("b", 50, "chacha20-ietf-poly1305", false, false);
        Profile c = server("c", 10, "aes-128-gcm", false, false);
        // This server has the highest weight and score but an rc4-md5 method, and the expected
        // pick ignores it.
        Profile unsupported = server("d", 90, "rc4-md5", false, false);
        score(a, 120);
        score(b, 300);
        score(c, 900);
        score(unsupported, 1000);

        // Among supported servers the heaviest weight is 50, held by a (120) and b (300). The
        // higher score picks b, and c's 900 does not count because c is lighter.
        Profile best = ServerSelector.selectBest(new ArrayList<>(Arrays.asList(a, b, c, unsupported)));

        assertEquals(b, best);
        // The pick is also expected back from the store call, which is what "saves it" in the test
        // name checks.
        assertEquals(b, MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness());
    }

    @Test
    public void selectBestFallsToALighterWeightWhenTheHeaviestIsUnmeasured() {
        Profile a = server("a", 50, "aes-256-gcm", false, false);
        Profile c = server("c", 10, "aes-128-gcm", false, false);
        // Only the lighter c is scored, so an unmeasured heavier server is passed over.
        score(c, 40);

        assertEquals(c, ServerSelector.selectBest(new ArrayList<>(Arrays.asList(a, c))));
    }

    @Test
    public void groupSplitsVipNormalAutoAndStampsItsRegion() {
        // The group is loaded with an empty list, and the servers are added afterwards.
        ServerGroup group = new Gson().fromJson("{\"iso_code\":\"JP\",\"group_id\":\"jp\",\"type\":1,\"servers\":[]}", ServerGroup.class);
        Profile vip = server("v", 10, "aes-256-gcm", true, false);
        Profile normal = server("nn", 20, "aes-256-gcm", false, true);
        Profile slow = server("sss", 5, "aes-256-gcm", false, false);
        group.servers.addAll(Arrays.asList(vip, normal, slow));

        assertEquals(Arrays.asList(vip), group.getVipServers());
        // Normal servers are the non-VIP ones in list order, and auto takes only those with
        // is_auto set.
        assertEquals(Arrays.asList(normal, slow), group.getNormalServers());
        assertEquals(Arrays.asList(normal), group.getAutoServers());
        // The server JSON had no region, so its iso code and group id come from the group; the
        // group id "jp" also yields the tag "jp_smart".
        assertEquals("JP", slow.getIsoCode());
        assertEquals("jp", slow.getGroupId());
        assertFalse(group.isAllVip());
        assertEquals("jp_smart", group.getGroupTag());

        // available normal servers: the measured ones, or all while none is measured
        assertEquals(Arrays.asList(normal, slow), group.getNormalAvailableServers());
        score(slow, 80);
        // Once any normal server has a score, only scored servers stay available.
        assertEquals(Arrays.asList(slow), group.getNormalAvailableServers());

        group.servers.remove(normal);
        group.servers.remove(slow);
        // With only the VIP server left, the group counts as all-VIP.
        assertTrue(group.isAllVip());
    }
}
