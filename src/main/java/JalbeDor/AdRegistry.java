/*
 * Keeps a static map from key to InterstitialSlot, so each key holds at most one slot. register
 * replaces any earlier slot for the key. isLoading and isLoaded ask that slot for its state and
 * give false when there is none. remove drops the slot. The map is created on the first register
 * call, so every reader checks it for null first.
 */
package JalbeDor;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Admob广告加载的管理类
 *
 * <p>创建加载对象:{@link InterstitialSlot}
 */
public class AdRegistry {

    public static Map<String, InterstitialSlot> slots;

    /**
     * 是否正在加载广告
     *
     * @param scene 广告单元id
     * @return 正在加载广告，不能重复加载，返回true
     */
    public static boolean isLoading(String scene) {
        //slot.isRecent() 可以限制最大等待时间，超时之后才能重新加载
        InterstitialSlot slot = find(scene);
        if (slot == null) {
            return false;
        }else {
            // True only within 10 seconds of the slot's last load start, and only while no result
            // has come back yet.
            return slot.isRecent();
        }
    }

    /**
     * 是否加载成功
     *
     * @param scene 广告单元id
     * @return 加载成功,返回true
     */
    public static boolean isLoaded(String scene) {
        InterstitialSlot slot = find(scene);

        if (slot == null) {
            return false;
        }else {
            return slot.isReady();
        }
    }

    /**
     * 删除指定对象
     *
     * @param scene 广告单元id
     */
    public static void remove(String scene, String uuid) {
        if (slots == null) {
            return;
        }
        if (!slots.containsKey(scene)) {
            return;
        }

        InterstitialSlot slot = slots.get(scene);
        // A slot with no uuid is removed for any caller. Otherwise only a matching uuid removes
        // it, so an older request cannot drop a newer slot registered under the same key.
        if (slot.getUuid() == null) {
            slots.remove(scene);
            return;
        }

        if (slot.getUuid().equals(uuid)) {
            slots.remove(scene);
        }
    }

    /**
     * 创建Admob广告加载对象
     * 只是创建对象，并没有加载广告，还需要调用 {@link InterstitialSlot#load}
     *
     * @param scene 广告单元id
     * @return {@link InterstitialSlot}
     */
    public static InterstitialSlot register(String scene, String id, String uuid,int adsType) {
        if (slots == null) {
            slots = new HashMap<>();
        } else {
            // Any earlier slot for this key is dropped, even one that is still loading.
            slots.remove(scene);
        }
        InterstitialSlot slot = new InterstitialSlot(scene, id, uuid,adsType);
        slots.put(scene, slot);
        return slot;
    }

    static InterstitialSlot find(String scene) {
        if (slots == null) {
            return null;
        }
        return slots.get(scene);
    }
}
