/*
 * Mutable state for one request: whether it is active and loading, when it started, and its
 * callback.
 */
package FenmeVik;

/**
 * 请求状态实体类
 */
public class RequestState {
    // 是否加载中
    private boolean loading;
    // 回调
    private ConcordatorySyngnathus.VestibularUnimpressibleness_2 callback;
    // 是否有效
    private boolean active = false;
    // 开始时间
    private long startTime = 0;

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Changing the loading flag resets startTime to 0, so a start time recorded by setActive
        // lasts only until the next setLoading call.
        startTime = 0;
    }

    public void setActive(boolean active, long startTime) {
        this.active = active;
        this.startTime = startTime;
    }

    public void setCallback(ConcordatorySyngnathus.VestibularUnimpressibleness_2 callback) {
       this.callback = callback;
    }
}
