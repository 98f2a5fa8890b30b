/*
 * Checks that StorageManager keeps values across a simulated process restart, refuses keys without
 * a known prefix, and keeps encrypted values sealed at rest. Setup nulls the class's two static
 * fields by reflection and then builds a new instance, so each test starts as if from a fresh
 * process. Values are written with put and read back through the typed getters after another
 * reset.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import TelreTor.StorageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageStackTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        resetStatics();
        StorageManager.getInstance(context);
    }

    /** A new process: StorageManager and its store are static, so a fresh start clears them. */
    private static void resetStatics() throws Exception {
        // The reflection targets fields by name, so renaming either field makes getDeclaredField
        // throw and setUp fail.
        for (String name : new String[]{"sInstance", "sStorage"}) {
            Field f = StorageManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void valuesReadBackAfterANewInstance() throws Exception {
        // put returns true when the write succeeds.
        assertTrue(StorageManager.put("sp_user_name", "ada"));
        assertTrue(StorageManager.put("sp_user_count", 7));
        assertTrue(StorageManager.put("file_regions", Arrays.asList("de", "us")));
        Map<String, Long> times = new TreeMap<>();
        times.put("de", 60L);
        assertTrue(StorageManager.put("sp_user_times", times));

        // After the reset, the read-backs can only come from persisted data, not from memory.
        resetStatics();
        StorageManager.getInstance(context);

        assertEquals("ada", StorageManager.getString("sp_user_name", ""));
        assertEquals(7, StorageManager.getInt("sp_user_count", 0));
        // Collections come back by raw class. The map value is compared as Long 60, so the stored
        // number type survives the round trip.
        List<String> regions = StorageManager.getObjectOrDefault("file_regions", null, List.class);
        assertEquals(Arrays.asList("de", "us"), regions);
        Map<String, Long> read = StorageManager.getObjectOrDefault("sp_user_times", null, Map.class);
        assertEquals(Long.valueOf(60L), read.get("de"));
        assertTrue(StorageManager.contains("file_regions"));
        assertFalse(StorageManager.contains("sp_user_absent"));
        // A key that was never written yields the default given, here 3.
        assertEquals(3, StorageManager.getInt("sp_user_absent", 3));
    }

    @Test
    public void keysWithoutPrefixAreRefusedAndEncryptedValuesAreStoredSealed() {
        try {
            // Keys must start with "sp" or "file"; any other key throws IllegalArgumentException.
            StorageManager.put("name", "x");
            fail("keys must start with sp or file");
        } catch (IllegalArgumentException expected) {
        }
        // an encrypted put keeps no plain text and reads back
        assertTrue(StorageManager.put("sp_user_secret", "plain-secret", true));
        // The raw stored value read past StorageManager must not contain the plain text, while
        // getObjectOrDefault returns it decoded.
        assertFalse(MimeLio.SharedPrefsHelper.get(context, "sp_user_secret").contains("plain-secret"));
        assertEquals("plain-secret", StorageManager.getObjectOrDefault("sp_user_secret", null, String.class));
    }
}
