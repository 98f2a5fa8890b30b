/*
 * Stand-in for com.github.shadowsocks.net.HttpsTester of the shadowsocks-android core module fork
 * (never published): checks that HTTPS gets through while the engine is connected and hands the
 * result to the listener. VestibularUnimpressibleness is the object's instance and
 * NewsmongerHydrophyton(context, listener) runs the check; with no listener, nobody waits for a
 * result and no check runs.
 */
package com.github.shadowsocks.net;

import android.content.Context;

import com.github.shadowsocks.MarmatiteUntwining_2;
import com.github.shadowsocks.bg.BaseService;

import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpsTester {
    public static final HttpsTester VestibularUnimpressibleness = new HttpsTester();

    public interface Listener {
        /** status 1 when the URL answered 2xx, else 0; elapse in ms */
        void onResult(String url, int status, long elapse, String msg, int statusCode);
    }

    public String testUrl = "https://www.gstatic.com/generate_204";

    private HttpsTester() {
    }

    public void NewsmongerHydrophyton(Context context, Listener listener) {
        if (listener == null || BaseService.currentState() != BaseService.State.Connected) return;
        String url = testUrl;
        MarmatiteUntwining_2.VestibularUnimpressibleness(context).execute(() -> {
            long start = System.currentTimeMillis();
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10_000);
                conn.setReadTimeout(10_000);
                int code = conn.getResponseCode();
                conn.disconnect();
                listener.onResult(url, code / 100 == 2 ? 1 : 0, System.currentTimeMillis() - start, "", code);
            } catch (Exception e) {
                listener.onResult(url, 0, System.currentTimeMillis() - start, String.valueOf(e), -1);
            }
        });
    }
}
