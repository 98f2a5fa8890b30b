/*
 * Collects the details of one HTTPS test into a text summary and a Bundle of keyed fields. The
 * action label comes from the shared CurrentServiceState value. Server details come from the
 * profile that MMKVStore returns. Both the summary and the Bundle repeat the test values that the
 * caller passes in.
 */
package EvleTec;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.github.shadowsocks.utils.MarmatiteUntwining_2;

public class HttpsTestReporter {
    public static void report(@NonNull Context context, String url, int status, long elapse, String msg, int statusCode) {
        String actionStr;
        // Only an exact Connected state gives "connected"; every other state, including Idle,
        // gives "stop".
        if (CurrentServiceState.state == BaseService.State.Connected) {
            actionStr = "connected";
        } else {
            actionStr = "stop";
        }

        // One profile lookup supplies the host for the summary and the group, region, host and
        // port fields of the Bundle.
        Profile profile = MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness();

        StringBuilder builder = new StringBuilder();
        builder.append("ip = ").append(profile.getHost());

        builder.append(", testUrl = ").append(url)
                .append(", status = ").append(status)
                .append(", statusCode = ").append(statusCode)
                .append(", elapse = ").append(elapse)
                .append(", msg = ").append(msg);

        builder.append(", action = ").append(actionStr);

        Bundle bundle = new Bundle();
        bundle.putString("ud_https_action", actionStr);

        bundle.putString("ud_https_test_url", url);
        bundle.putInt("ud_https_test_status", status);
        bundle.putLong("ud_https_test_elapse", elapse);
        bundle.putString("ud_https_test_msg", msg);
        bundle.putInt("ud_https_test_status_code", statusCode);
        // An integer computed from the context by MarmatiteUntwining_2 is stored alongside the
        // test fields.
        bundle.putInt("ud_https_net", MarmatiteUntwining_2.NonradicnessAnality(context));

        bundle.putString("ud_https_test_group_id", profile.getGroupId());
        bundle.putString("ud_https_test_region", profile.getIsoCode());
        bundle.putString("ud_https_test_server", profile.getHost());
        bundle.putInt("ud_https_test_server_port", profile.getRemotePort());

    }
}
