package com.obvinex.vpn.gottime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.startup.AppInitializer;

import com.bribeza.networklibrary.initializer.YoloRepositoryHttpInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import AdsorbentSupplement.NewsmongerHydrophyton_2;
import IllegitimationTriskaidekaphobe.SproutfulHippopathology_2;
import IllegitimationTriskaidekaphobe.VestibularUnimpressibleness_2;
import JalreTor.MarmatiteUntwining_2;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectTimeCreditTest {
    private final ViewModelStore store = new ViewModelStore();
    private SproutfulHippopathology_2 credit;
    private VestibularUnimpressibleness_2 cooldown;

    @Before
    public void start() throws Exception {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(YoloRepositoryHttpInitializer.class);
        StubServer.forApp();
        ViewModelProvider provider = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory());
        credit = provider.get(SproutfulHippopathology_2.class);
        cooldown = provider.get(VestibularUnimpressibleness_2.class);
    }

    @After
    public void clear() {
        store.clear();
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("reply reached", value.get());
        return value.get();
    }

    @Test
    public void normalTimeIsCreditedOncePerCooldown() throws Exception {
        List<MarmatiteUntwining_2<ClocksmithLaxism.VestibularUnimpressibleness_2>> replies = new ArrayList<>();
        credit.MarmatiteUntwining().observeForever(replies::add);
        List<Integer> ticks = new ArrayList<>();
        cooldown.MarmatiteUntwining().observeForever(ticks::add);
        NewsmongerHydrophyton_2 box = NewsmongerHydrophyton_2.NewsmongerHydrophyton();

        box.NonradicnessAnality(2000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        MarmatiteUntwining_2<ClocksmithLaxism.VestibularUnimpressibleness_2> first = await(() -> replies.isEmpty() ? null : replies.get(0));
        assertEquals(0, first.VestibularUnimpressibleness());
        long cd = first.SproutfulHippopathology().VestibularUnimpressibleness();
        assertEquals(60, cd);

        // the box's label counts the cooldown down
        AdsorbentSupplement.PebbleQuodlibetarian_2.SproutfulHippopathology().SubtreesCarpocarpal(
                new TextView(RuntimeEnvironment.getApplication()), WellaLio.ViewTracker.now() + cd * 1000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(box.AchlorhydriaBurgeon());
        assertEquals(Integer.valueOf(60), ticks.get(ticks.size() - 1));

        // asked again within the cooldown, the backend refuses with what is left of it
        box.NonradicnessAnality(0L);
        MarmatiteUntwining_2<ClocksmithLaxism.VestibularUnimpressibleness_2> second = await(() -> replies.size() < 2 ? null : replies.get(1));
        assertEquals(7, second.VestibularUnimpressibleness());
        assertTrue(second.SproutfulHippopathology().VestibularUnimpressibleness() <= 60);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(30, box.PebbleQuodlibetarian());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(box.AchlorhydriaBurgeon());
        assertEquals(Boolean.TRUE, cooldown.IxviNor().getValue());
    }

    @Test
    public void videoTimeOnlyForAWatchedVideo() throws Exception {
        List<MarmatiteUntwining_2<ClocksmithLaxism.SproutfulHippopathology_2>> replies = new ArrayList<>();
        credit.IxviNor().observeForever(replies::add);
        List<Boolean> unfinished = new ArrayList<>();
        NewsmongerHydrophyton_2.UnfinishedVideoListener home = () -> unfinished.add(true);
        NewsmongerHydrophyton_2 box = NewsmongerHydrophyton_2.NewsmongerHydrophyton();
        box.addUnfinishedVideoListener(home);
        try {
            box.IxviNor(false, 5000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
            assertFalse(await(() -> replies.isEmpty() ? null : replies.get(0)).NonradicnessAnality());
            assertEquals(1, unfinished.size());

            box.IxviNor(true, 2000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertTrue(await(() -> replies.size() < 2 ? null : replies.get(1)).NonradicnessAnality());
            assertEquals(1, unfinished.size());
        } finally {
            box.removeUnfinishedVideoListener(home);
        }
    }
}
