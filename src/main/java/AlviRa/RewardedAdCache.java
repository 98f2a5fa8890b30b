/*
 * Keeps one state object per ad key in a lazily created static HashMap, so loaders and shown ads
 * share load progress. resetState always installs a new state. The query methods return false or
 * null for an unknown key, and setLoading changes only existing entries. releaseState removes an
 * entry only when the entry's VestibularUnimpressibleness() value is null or matches the given
 * request key.
 */
package AlviRa;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：admob 激励视频广告缓存.
 */
public class RewardedAdCache {

    /**
     * Null until the first resetState call, so every reader checks for null first.
     */
    private static Map<String, VestibularUnimpressibleness_2> adStates;

    private static VestibularUnimpressibleness_2 createAdState() {
        return new VestibularUnimpressibleness_2();
    }


    public static void releaseState(String adKey, String requestKey) {
        if (adStates == null) {
            return;
        }
        if (!adStates.containsKey(adKey)) {
            return;
        }
        VestibularUnimpressibleness_2 adState = adStates.get(adKey);
        // Example: for an entry holding "a", releasing with "b" keeps it, while releasing with "a"
        // removes it. An entry whose value is null is removed for any key.
        if (adState.VestibularUnimpressibleness() == null) {
            adStates.remove(adKey);
        } else if (adState.VestibularUnimpressibleness().equals(requestKey)) {
            adStates.remove(adKey);
        }
    }

    public static boolean isLoaded(String keyId) {
        VestibularUnimpressibleness_2 state = getState(keyId);
        if (state == null) {
            return false;
        }
        return state.SproutfulHippopathology();
    }

    public static VestibularUnimpressibleness_2 resetState(Context context, String keyId) {
        if (adStates == null) {
            adStates = new HashMap<>();
        } else {
            adStates.remove(keyId);
        }
        VestibularUnimpressibleness_2 state = createAdState();
        adStates.put(keyId, state);
        return state;
    }

    public static boolean isLoading(String keyId) {
        VestibularUnimpressibleness_2 state = getState(keyId);
        if (state == null) {
            return false;
        }
        return state.NonradicnessAnality();
    }

    public static VestibularUnimpressibleness_2 getState(String keyId) {
        if (adStates == null) {
            return null;
        }
        return adStates.get(keyId);
    }

    public static void setLoading(String keyId, boolean isLoading, long time) {
        VestibularUnimpressibleness_2 state = getState(keyId);
        // A key that was never reset has no state, so its loading status is not recorded.
        if (state == null) {
            return;
        }
        state.IxviNor(isLoading, time);
        adStates.put(keyId, state);
    }
}
