/*
 * Tracks request states in a static map keyed by a string id. The map is created lazily on the
 * first register call, and an existing entry for an id is reused.
 */
package FenmeVik;

import java.util.HashMap;

public class RequestRegistry {
    // Map的形式，记录所有的信息请求状态
    public static HashMap<String, RequestState> states;

    /**
     * 更新当前的信息请求状态
     * active设置为true意味着当前请求中
     * */
    public static void register(String requestId, ConcordatorySyngnathus.VestibularUnimpressibleness_2 callback) {
        // 空的构建
        if (states == null) {
            states = new HashMap<>();
        }

        // 查找是否已经建立了请求状态
        RequestState requestState = find(requestId);
        // 没有，新建请求状态，并记录起来
        if (requestState == null) {
            // Registering the same id again keeps the existing state, replaces its callback and
            // marks it active afresh.
            requestState = new RequestState();
            states.put(requestId, requestState);
        }

        // 设置状态中的变量
        requestState.setActive(true, System.currentTimeMillis());
        requestState.setLoading(false);
        requestState.setCallback(callback);
    }

    // 根据请求id，查找请求状态
    private static RequestState find(String requestId) {
        // Returns null both before any register call and for an unknown id.
        if (states != null && states.containsKey(requestId)) {
            return states.get(requestId);
        }
        return null;
    }
}
