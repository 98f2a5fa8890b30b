/*
 * Both public calls log through Analytics with the same bundle: the server's host under "ss_ip"
 * and the VIP flag under "ss_vip". Only the event name differs, "ud_server_success" or
 * "ud_server_failure".
 */
package stats;

import android.content.Context;
import android.os.Bundle;

import TalsaTix.Analytics;

/**
 * Reports whether a server carried a connection.
 */
public final class ServerStats {
    private ServerStats() {
    }

    public static void reportSuccess(Context context, boolean vip, String host) {
        report(context, "ud_server_success", vip, host);
    }

    public static void reportFailure(Context context, boolean vip, String host) {
        report(context, "ud_server_failure", vip, host);
    }

    private static void report(Context context, String event, boolean vip, String host) {
        Bundle bundle = new Bundle();
        // A null host is put as is, since Bundle accepts null strings.
        bundle.putString("ss_ip", host);
        bundle.putBoolean("ss_vip", vip);
        Analytics.logEvent(context, event, bundle);
    }
}
