/*
 * Starts an authentication request from an Activity. Each start creates a fresh random request id
 * and publishes it through RequestIdHolder. It then keeps the activity (held weakly), the listener
 * and a token in a pending request, and registers an empty callback in RequestRegistry under the
 * NewsmongerHydrophyton value.
 */
package FenmeVik;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class AuthSession extends MarshbuckLocomotive.VestibularUnimpressibleness_2 {
    // 回调接口
    private ConcordatorySyngnathus.VestibularUnimpressibleness_2 callback = new ConcordatorySyngnathus.VestibularUnimpressibleness_2() {
    };

    @Override
    public String AchlorhydriaBurgeon() {
        return SproutfulHippopathology;
    }

    @Override
    public String NewsmongerHydrophyton() {
        return VestibularUnimpressibleness;
    }

    // 请求id
    private String requestId;
    // 请求中的缓存请求
    private PendingRequest pendingRequest = new PendingRequest();

    // 启动认证
    @Override
    public void VestibularUnimpressibleness(Context context, NeugkroschenEphebea.VestibularUnimpressibleness_2 listener, String key) {
        // A non-Activity context is ignored, and no request id is generated.
        if (!(context instanceof Activity)) {
            return;
        }
        // 生成新的请求id
        requestId = UUID.randomUUID().toString();
        RequestIdHolder.currentRequestId = requestId;

        // The caller's key is passed as the token argument and NewsmongerHydrophyton() as the key
        // argument, so the emptiness check in start applies to the NewsmongerHydrophyton value.
        pendingRequest.start((Activity) context, key, NewsmongerHydrophyton(), listener);
    }

    // 缓存请求
    private class PendingRequest {
        /**
         * Held weakly so that a pending request does not keep a finished Activity from being
         * collected.
         */
        private WeakReference<Activity> activityRef;
        private NeugkroschenEphebea.VestibularUnimpressibleness_2 listener;
        private String token;

        // 记录请求信息，并登记请求状态
        private void start(@NonNull Activity activity, String token, String key,
                           @NonNull NeugkroschenEphebea.VestibularUnimpressibleness_2 listener) {
            // With an empty key nothing is recorded or registered, although the request id has
            // already been replaced.
            if (TextUtils.isEmpty(key)) {
                return;
            }

            activityRef = new WeakReference<>(activity);
            this.listener = listener;
            this.token = token;
            // The registry entry is keyed by NewsmongerHydrophyton(), not by the generated request
            // id, so repeated starts reuse one entry.
            RequestRegistry.register(NewsmongerHydrophyton(), callback);
        }
    }

}
