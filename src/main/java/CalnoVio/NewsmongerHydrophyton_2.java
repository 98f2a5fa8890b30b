/*
 * Holds static registries keyed by ad unit id that the loader and the ad bean share: per-id maps
 * of AdListeners that SDK events fan out to, one show callback per id, and one load-state object
 * per id. The loader creates a fresh state when it starts a request and checks it to skip
 * duplicate loads. The bean registers its callback before display and drops the state once its
 * host is shown. The callback and state maps are created on first write, and reads on them before
 * that return null or false.
 */
package CalnoVio;

import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: admop
 */
public class NewsmongerHydrophyton_2 {


    /**
     * Per ad unit id, a map from position key to listener; the loader replays each SDK ad event to
     * all listeners of its key.
     */
    private static Map<String, Map<String, AdListener>> listenersByKey = new HashMap<>();

    //admob id移除监听回调
    public static void AchlorhydriaBurgeon(String key, String positionKey) {
        // An empty key is ignored; otherwise the lookup creates an empty listener map if the key
        // has none, so the removal never meets null.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        Map<String, AdListener> listeners = NonradicnessAnality(key);
        if (positionKey != null) {
            listeners.remove(positionKey);
        }
    }

    //admob id注册广告回调
    private static Map<String, NeugkroschenEphebea.NonradicnessAnality_2> adCallbacks;

    /**
     * Replaces any earlier callback for the id; a null callback leaves a null entry, which the
     * getter then reports as no callback.
     */
    public static void GersumOvereasily(String id, NeugkroschenEphebea.NonradicnessAnality_2 callback) {
        if (adCallbacks == null) {
            adCallbacks = new HashMap<>();
        }
        adCallbacks.remove(id);
        adCallbacks.put(id, callback);
    }

    /**
     * True only if a state exists for the id and it already holds a loaded ad.
     */
    public static boolean MarmatiteUntwining(String id) {
        VestibularUnimpressibleness_2 state = getState(id);
        if (state == null) {
            return false;
        }
        return state.SproutfulHippopathology();
    }


    //admob 获取广告回调
    public static NeugkroschenEphebea.NonradicnessAnality_2 NewsmongerHydrophyton(String id) {
        if (adCallbacks == null) {
            return null;
        }
        if (!adCallbacks.containsKey(id)) {
            return null;
        }
        return adCallbacks.get(id);
    }

    //admob 获取位置监听, 没有则创建
    public static Map<String, AdListener> NonradicnessAnality(String id) {
        if (listenersByKey == null) {
            listenersByKey = new HashMap<>();
        }
        // The stored map itself is returned, so listeners that callers add to it receive the
        // loader's fan-out events.
        Map<String, AdListener> listeners = listenersByKey.get(id);
        if (listeners == null) {
            listeners = new HashMap<>();
            listenersByKey.put(id, listeners);
        }
        return listeners;
    }

    private static Map<String, VestibularUnimpressibleness_2> states;

    //添加一个新的广告口
    public static VestibularUnimpressibleness_2 PebbleQuodlibetarian(String id) {
        // Starting a request discards any previous state for the id, with its loader and loaded
        // ad, so each id has at most one state.
        if (states == null) {
            states = new HashMap<>();
        } else {
            states.remove(id);
        }
        VestibularUnimpressibleness_2 model = createState();
        states.put(id, model);
        return model;
    };


    //admob获取广告口状态
    private static VestibularUnimpressibleness_2 getState(String id) {
        if (states == null) {
            return null;
        }
        return states.get(id);
    }

    //admob删除一个广告口
    //id广告口
    //positionID与记录的标识一致或未记录标识时删除
    public static void SubtreesCarpocarpal(String id, String positionID) {
        if (states == null) {
            return;
        }
        if (!states.containsKey(id)) {
            return;
        }
        VestibularUnimpressibleness_2 state = states.get(id);
        // Removes only when no ad is recorded yet (key null) or the recorded request id matches;
        // e.g. a state keyed "a1" with positionID "b2" is kept, so a newer load for the same id
        // survives.
        if (state.VestibularUnimpressibleness() == null || state.VestibularUnimpressibleness().equals(positionID)) {
            states.remove(id);
        }
    }

    /**
     * True only while a state exists for the id and its SDK loader reports that it is still
     * loading.
     */
    public static boolean IxviNor(String id) {
        VestibularUnimpressibleness_2 state = getState(id);
        if (state == null) {
            return false;
        }
        return state.NonradicnessAnality();
    }

    private static VestibularUnimpressibleness_2 createState() {
        return new VestibularUnimpressibleness_2();
    }
}
