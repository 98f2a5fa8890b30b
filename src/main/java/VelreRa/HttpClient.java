/*
 * Wraps one OkHttpClient configured from a NetworkConfig and creates GET calls with optional
 * headers.
 */
package VelreRa;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClient {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private OkHttpClient client;

    public HttpClient(NetworkConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With a null config, the builder's defaults apply, and no logger, timeouts or resolver
        // are set.
        if (config != null) {
            // The logger at BODY level captures headers and bodies, but its callback drops each
            // message it receives.
            HttpLoggingInterceptor logger = new HttpLoggingInterceptor(

                    new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                        }
                    });
            logger.setLevel(HttpLoggingInterceptor.Level.BODY);

            builder.addInterceptor(logger)

                    .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS);
            // A resolver is installed only when one is given; otherwise OkHttp's default stays.
            Dns dns = config.dns;
            if (dns != null) {
                builder.dns(dns);
            }
        }

        client = builder.build();
    }

    /**
     * Returns the Call without running it, so the caller decides between execute and enqueue;
     * AdRequester executes it synchronously.
     */
    public Call get(String url, Map<String, String> headers) {
        Request.Builder rb = new Request.Builder().url(url).get();
        // A null or empty map adds nothing. addHeader keeps repeated names instead of replacing
        // them.
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                rb.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return client.newCall(rb.build());
    }


}
