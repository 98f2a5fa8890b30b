/*
 * Holds one process-wide set of listeners for server directory responses and a separate set of
 * TampalaAutogenuous callbacks. Objects register and unregister themselves, and dispatchResponse
 * pushes a response to every registered listener on the calling thread.
 */
package BrilaLia;

import com.obvinex.vpn.common.regions.server.bean.ServerResponse;
import com.bribeza.networklibrary.common.util.SubtreesCarpocarpal_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * vpn目录接口的监听管理者
 */
public class ResponseHub {

    /**
     * Copy-on-write lists let listeners be added or removed while a dispatch is iterating, because
     * each iteration works on a snapshot.
     */
    private List<ResponseListener> responseListeners;
    // 接口的回调方法
    private List<SubtreesCarpocarpal_2<TampalaAutogenuous.VestibularUnimpressibleness_2>> tampalaCallbacks;

    private ResponseHub() {
        responseListeners = new CopyOnWriteArrayList<>();
        tampalaCallbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * 接口数据回调监听器
     */
    public interface ResponseListener {
        // 回调接口
        void onResponse(ServerResponse response);
    }

    // 单例辅助类
    private static class SingletonHolder {
        /**
         * The holder class is initialised only on the first getInstance call, and the JVM runs
         * that initialisation once, so every caller gets the same hub.
         */
        private static final ResponseHub INSTANCE = new ResponseHub();
    }

    // 单例: 管理服务接口
    public static ResponseHub getInstance() {
        return ResponseHub.SingletonHolder.INSTANCE;
    }

    public void removeTampalaCallback(SubtreesCarpocarpal_2<TampalaAutogenuous.VestibularUnimpressibleness_2> callback) {
        tampalaCallbacks.remove(callback);
    }

    /**
     * 将接口的数据分发到所有的监听器中
     */
    public void dispatchResponse(ServerResponse response) {
        for (ResponseListener listener : responseListeners) {
            listener.onResponse(response);
        }
    }

    // 删除管理的监听器
    public void removeResponseListener(ResponseListener listener) {
        responseListeners.remove(listener);
    }

    // 增加回调接口
    public void addTampalaCallback(SubtreesCarpocarpal_2<TampalaAutogenuous.VestibularUnimpressibleness_2> callback) {
        // Callbacks are deduplicated by equals, so adding the same one twice registers it only
        // once.
        if (tampalaCallbacks.contains(callback)) {
            return;
        }

        tampalaCallbacks.add(callback);
    }

    // 增加有数据更新是接口监听器
    public void addResponseListener(ResponseListener listener) {
        // Listeners are not deduplicated. Adding one twice makes it receive each dispatch twice,
        // and a single remove call removes only one occurrence.
        responseListeners.add(listener);
    }

}
