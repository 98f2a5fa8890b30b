/*
 * Wraps one OkHttpClient built from an HttpConfig, with helpers that create GET calls and JSON
 * POST calls. The methods only build the Call; the caller must execute or enqueue it.
 */
package FenveNo;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 常用方式的 OkHttp 封装
 */
public class HttpClient {

    /**
     * Built once in the constructor and shared by every call this instance creates.
     */
    private OkHttpClient client;

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * A null config gives the builder's default settings. Timeouts and DNS are applied only when a
     * config is given. The body-level logging interceptor is added only when the config is
     * non-null and HttpConfigManager reports that logging is enabled.
     */
    public HttpClient(HttpConfig httpConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (httpConfig != null) {
            HttpLoggingInterceptor logging = null;
            if (DalnoLio.HttpConfigManager.INSTANCE.getEnabled()) {
                logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {

                    }
                });
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            }
            if (logging != null) {
                builder.addInterceptor(logging);
            }
            builder.connectTimeout(httpConfig.connectTimeoutMs, TimeUnit.MILLISECONDS);
            builder.readTimeout(httpConfig.readTimeoutMs, TimeUnit.MILLISECONDS);
            builder.writeTimeout(httpConfig.writeTimeoutMs, TimeUnit.MILLISECONDS);
            if (httpConfig.dns != null) {
                builder.dns(httpConfig.dns);
            }
        }
        client = builder.build();
    }

    /**
     * A null body is sent as an empty JSON body. Headers are added with addHeader, so repeated
     * names are kept rather than replaced.
     */
    public Call post(@NonNull String url, Map<String, String> headers, String body) {
        Request.Builder requestBuilder = new Request.Builder().url(url).post(RequestBody.create(JSON, body != null ? body : ""));
        if (headers != null && headers.size() > 0) {
            Iterator<Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<String, String> next = iterator.next();
                requestBuilder.addHeader(next.getKey(), next.getValue());
            }
        }
        Request request = requestBuilder.build();
        return client.newCall(request);
    }

    /**
     * Same header handling as post. The returned Call has not been sent yet.
     */
    public Call get(String url, Map<String, String> headers) {
        Request.Builder requestBuilder = new Request.Builder().url(url).get();
        if (headers != null && headers.size() > 0) {
            Iterator<Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<String, String> next = iterator.next();
                requestBuilder.addHeader(next.getKey(), next.getValue());
            }
        }
        Request request = requestBuilder.build();
        return client.newCall(request);
    }
}
