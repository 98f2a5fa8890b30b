/*
 * Singleton that builds ad GET requests, runs them on a background executor and hands every
 * outcome to a completion listener. request() first runs a check on the app context, then
 * assembles the query from stored install attribution, the mcc, mnc, lang, cv and pkg values and
 * the caller's params. It executes the call synchronously through the shared HttpClient and passes
 * the response to ResponseParser. Every error path ends in ResponseParser.deliver as well. Install
 * info and the referrer utm source are read from storage and then kept in fields.
 */
package VelreRa;

import OtophoneIdolizer.AchlorhydriaBurgeon_2;
import OtophoneIdolizer.CuratelDyslexics_2;
import OtophoneIdolizer.GersumOvereasily_2;
import OtophoneIdolizer.MashinessHaemocytometer_2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.telsavio.telsavio.server.AdReportInstallInfoBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class AdRequester {
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static AdRequester instance = null;
    private HttpClient httpClient = null;
    /**
     * Cache for getGpReferrerUtmSource; it is returned only when non-empty.
     */
    private String gpReferrerUtmSource;


    private AdRequester() {
        initHttpClient();
    }

    @NonNull
    public static synchronized AdRequester getInstance() {
        if (instance == null) {
            instance = new AdRequester();
        }
        return instance;
    }

    private void initHttpClient() {
        NetworkConfig config = new NetworkConfig();
        // Values are in milliseconds: 8 s to connect, 30 s to read and 30 s to write. The 8000 ms
        // connect value replaces NetworkConfig's 10000 ms default.
        config.connectTimeout = 8 * 1000;
        config.readTimeout = 30 * 1000;
        config.writeTimeout = 30 * 1000;
        // With a null dns, HttpClient skips builder.dns, so OkHttp keeps its default resolver.
        config.dns = null;
        httpClient = new HttpClient(config);
    }

    private AdReportInstallInfoBean installInfo;

    @NonNull
    public AdReportInstallInfoBean getInstallInfo() {
        // Storage is read again while there is no cached bean or its utm source is empty, so a
        // value saved later is picked up on a later call.
        if (installInfo == null || TextUtils.isEmpty(installInfo.getUtmSource())) {
            String ret = OsmiousConquerable.MarmatiteUntwining_2.PebbleQuodlibetarian("file_key_install_info_for_telsavio", "");
            if (!TextUtils.isEmpty(ret)) {
                Gson gson = new Gson();
                installInfo = gson.fromJson(ret, AdReportInstallInfoBean.class);
            }
        }
        // Returns an empty bean rather than null when storage holds nothing. While storage stays
        // empty, later calls read storage again and keep returning this same bean.
        if (installInfo == null) {
            installInfo = new AdReportInstallInfoBean();
        }
        return installInfo;
    }

    public <TResult> void request(@NonNull final Context context,
                                  @NonNull final String url,
                                  @NonNull final Map<String, String> params,
                                  final Class dataClass,
                                  @NonNull final BrasaNo.CompletionListener<TResult> callback) {
        // The application context is captured because the work runs later on another thread, after
        // this method has returned.
        final Context appContext = context.getApplicationContext();

        CuratelDyslexics_2.SproutfulHippopathology().execute(new Runnable() {
            @Override
            public void run() {
                // If this check on the app context fails, the listener gets -17 and no request is
                // sent.
                if (!GersumOvereasily_2.PebbleQuodlibetarian(appContext)) {
                    deliverError(appContext, url, callback, -17);
                    return;
                }
                HttpUrl.Builder hb = HttpUrl.parse(url).newBuilder();
                Map<String, String> headers = new HashMap<>();
                AdReportInstallInfoBean installInfo = getInstallInfo();
                // With a stored utm source, both cnl and utm_source come from the install info.
                // Otherwise only utm_source is sent, taken from the referrer value, which may be
                // empty.
                if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
                    hb.addEncodedQueryParameter("cnl", installInfo.getCnl());
                    hb.addEncodedQueryParameter("utm_source", installInfo.getUtmSource());
                } else {
                    hb.addEncodedQueryParameter("utm_source", getGpReferrerUtmSource());
                }

                hb.addEncodedQueryParameter("mcc", AchlorhydriaBurgeon_2.PebbleQuodlibetarian(appContext));
                hb.addEncodedQueryParameter("mnc", AchlorhydriaBurgeon_2.MarmatiteUntwining(appContext));
                hb.addEncodedQueryParameter("lang", AchlorhydriaBurgeon_2.IxviNor(appContext));
                hb.addEncodedQueryParameter("cv", ConfigurableBint.NonradicnessAnality_2.SproutfulHippopathology);
                hb.addEncodedQueryParameter("pkg", MashinessHaemocytometer_2.VestibularUnimpressibleness().SproutfulHippopathology);

                // Caller params are appended last. addEncodedQueryParameter appends rather than
                // replaces, so a key such as "lang" passed here appears twice in the URL. Values
                // are treated as already percent-encoded.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    hb.addEncodedQueryParameter(entry.getKey(), entry.getValue());
                }

                // The same fixed header pair from ConfigurableBint is sent on every request.
                headers.put(ConfigurableBint.VestibularUnimpressibleness_2.SproutfulHippopathology, ConfigurableBint.VestibularUnimpressibleness_2.NonradicnessAnality);
                Call call = httpClient.get(hb.build().toString(), headers);

                try {
                    // execute() blocks this executor thread until a response arrives or a timeout
                    // fires. An IOException, including a timeout, yields -11. Otherwise parse
                    // delivers both success and error results.
                    Response response = call.execute();
                    ResponseParser.parse(appContext, url, response, dataClass, callback);
                } catch (IOException e) {
                    e.printStackTrace();
                    deliverError(appContext, url, callback, -11);
                }
            }
        });
    }

    /**
     * Wraps an error code in an otherwise empty result, with null data and message. It goes out
     * through the same delivery path as parsed responses.
     */
    private <TResult> void deliverError(@NonNull final Context context,
                                        final String url,
                                        @NonNull final BrasaNo.CompletionListener<TResult> callback,
                                        int errorCode) {
        ResponseResult<TResult> result = new ResponseResult<>();
        result.setErrorCode(errorCode);
        ResponseParser.deliver(context, url, result, callback);
    }

    public String getGpReferrerUtmSource() {
        // Only a non-empty cached value short-circuits, so an empty stored value is read again on
        // every call.
        if (!TextUtils.isEmpty(gpReferrerUtmSource)) {
            return gpReferrerUtmSource;
        }
        String value = OsmiousConquerable.MarmatiteUntwining_2.PebbleQuodlibetarian("file_key_install_gp_referrer_utm_source", "");
        gpReferrerUtmSource = value;
        return value;
    }

}
