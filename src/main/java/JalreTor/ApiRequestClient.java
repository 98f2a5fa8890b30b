/*
 * Sends the app's HTTP requests through one shared client and reports each outcome to a result
 * callback. Each public async method hands the work to an executor. There a private worker checks
 * a precondition, builds the URL, headers and body, runs the call synchronously, and passes the
 * response or an error code to IxviNor_2. The two encrypted posts fill the request with device,
 * install and user fields, encrypt its JSON under a fresh session key, Base64 it and sign it.
 * Those two differ in cipher, signing key, token config and response handler. The JSON post sends
 * the request as given, and the GET puts install and device values into query parameters instead
 * of a body.
 */
package JalreTor;

import PrefixationTataupa.SproutfulHippopathology_2;

import FenveNo.HttpClient;
import FenveNo.HttpConfig;

import DalnoLio.HttpConfigManager;

import SolnoRen.HttpCrypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribeza.networklibrary.common.model.HttpInstallInfoBean;
import com.bribeza.networklibrary.common.model.HttpUserInfo;
import com.bribeza.networklibrary.common.util.AchlorhydriaBurgeon_2;
import com.bribeza.networklibrary.common.util.ArchiepiscopateStearins_2;
import com.bribeza.networklibrary.common.util.AuthUserStore;
import com.bribeza.networklibrary.common.util.DeviceUtil;
import com.bribeza.networklibrary.common.util.InstallInfoCache;
import com.bribeza.networklibrary.common.util.MashinessHaemocytometer_2;
import com.bribeza.networklibrary.http.librequest.BaseRequest;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * Process-wide singleton: all requests share the one HttpClient built in the constructor, so its
 * timeouts apply to every call.
 */
public class ApiRequestClient {
    /**
     * Created lazily by getInstance and never reset afterwards.
     */
    private static ApiRequestClient instance;
    /**
     * Stored as the application context, which outlives any activity, so the singleton does not
     * keep a screen alive.
     */
    private Context context;
    /**
     * Built once by initHttpClient in the constructor and then used by the private workers from
     * executor threads.
     */
    private HttpClient httpClient = null;

    private ApiRequestClient(@NonNull Context context) {
        // Converting here means any context handed in by HttpConfigManager works, but it must not
        // be null.
        this.context = context.getApplicationContext();
        initHttpClient();
    }

    /**
     * 单例对象
     *
     * @return ApiRequestClient 实例
     */
    @NonNull
    public static synchronized ApiRequestClient getInstance() {
        // The method is synchronized, which makes this check and the construction atomic, so
        // concurrent first callers share one instance. HttpConfigManager must hold its context
        // before the first call, since the constructor reads it.
        if (instance == null) {
            instance = new ApiRequestClient(HttpConfigManager.INSTANCE.getMContext());
        }
        return instance;
    }

    /**
     * post异步请求
     *
     * @param url      请求链接
     * @param request  请求体
     */
    public <TResult> void postEncryptedAltAsync(@NonNull final String url, @NonNull final BaseRequest request,
                                                final Class resultType,
                                                @NonNull final PicaduraSkipping.VestibularUnimpressibleness_2<TResult> resultCallback) {
        // The worker blocks on call.execute(), so it runs on this executor rather than the
        // caller's thread. The callback is reached from the worker through IxviNor_2. This variant
        // uses encryptCommon and the common config.
        MashinessHaemocytometer_2.VestibularUnimpressibleness().execute(() -> {
            postEncryptedAlt(url, resultCallback, request, resultType);
        });
    }

    /**
     * post异步请求
     *
     * @param url      请求链接
     * @param request  请求体
     */
    public <TResult> void postEncryptedAsync(@NonNull final String url, @NonNull final BaseRequest request,
                                             final Class resultType,
                                             @NonNull final PicaduraSkipping.VestibularUnimpressibleness_2<TResult> resultCallback) {
        // Same hand-off as the method above, but the worker uses the business cipher, signing key
        // and token.
        MashinessHaemocytometer_2.VestibularUnimpressibleness().execute(() -> {
            postEncrypted(url, resultCallback, request, resultType);
        });
    }

    /**
     * get request
     *
     * @param url      请求链接
     * @param paramMap 请求参数
     */
    public <TResult> void getAsync(@NonNull String url, @NonNull Map<String, String> paramMap,
                                   final Class resultType,
                                   @NonNull final PicaduraSkipping.VestibularUnimpressibleness_2<TResult> resultCallback) {
        // The map is read on the executor thread when the task runs, not now, so changes the
        // caller makes after this returns can still appear in the URL.
        MashinessHaemocytometer_2.VestibularUnimpressibleness().execute(() -> {
            getWithParams(url, resultCallback, paramMap, resultType);
        });
    }

    /**
     * post json request
     *
     * @param url      请求链接
     * @param request  请求体
     */
    public <TResult> void postJsonAsync(@NonNull final String url, @NonNull final BaseRequest request,
                                        final Class resultType,
                                        @NonNull final PicaduraSkipping.VestibularUnimpressibleness_2<TResult> resultCallback) {
        // The request is serialized on the executor thread, so fields changed after this call
        // returns can still reach the body.
        MashinessHaemocytometer_2.VestibularUnimpressibleness().execute(() -> {
            postJson(url, resultCallback, request, resultType);
        });
    }

    /**
     * 初始化 HTTP 客户端（超时单位：毫秒）
     */
    private void initHttpClient() {
        // Values are in milliseconds: 20000 is a 20 s connect limit, and 30000 is 30 s for reads
        // and writes.
        HttpConfig builder = new HttpConfig();
        builder.connectTimeoutMs = 20000L;
        builder.readTimeoutMs = 30000L;
        builder.writeTimeoutMs = 30000L;
        builder.dns = null;
        httpClient = new HttpClient(builder);
    }

    /**
     * post send request
     *
     * @param url    请求链接
     * @param request 请求体
     */
    private void postEncrypted(@NonNull final String url,
                               @NonNull final PicaduraSkipping.VestibularUnimpressibleness_2 resultCallback, @NonNull final BaseRequest request, Class resultType) {
        // A false result here ends the call with error -17 before any URL, header or body is
        // built.
        if (!AchlorhydriaBurgeon_2.SproutfulHippopathology(context)) {
            notifyError(url, resultCallback, -17);
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }

        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        Map<String, String> headers = new HashMap<>();

        // The setters write into the caller's own request object, so afterwards the passed
        // BaseRequest carries the device, install and user values.
        request.setDid(DeviceUtil.getDeviceId(context));
        HttpInstallInfoBean installInfoBean = getInstallInfo();
        // TextUtils.isEmpty treats null and "" alike. With a stored install utm source, all
        // attribution fields are copied. Otherwise only the utm source is filled, from the
        // referrer cache, and the other attribution fields keep what the caller set.
        if (!TextUtils.isEmpty(installInfoBean.getUtmSource())) {
            request.setCnl(installInfoBean.getCnl());
            request.setPCnl(installInfoBean.getPCnl());
            request.setUtmSource(installInfoBean.getUtmSource());
            request.setUtmCampaign(installInfoBean.getUtmCampaign());
            request.setUtmMedium(installInfoBean.getUtmMedium());
            request.setUtmContent(installInfoBean.getUtmContent());
            request.setUtmCountry(installInfoBean.getUtmCountry());
            request.setUtmCreativeId(installInfoBean.getUtmCreativeId());
        } else {
            request.setUtmSource(InstallInfoCache.Companion.loadReferrerUtmSource());
        }
        request.setGaid(DeviceUtil.getGaid(context));
        request.setMcc(DeviceUtil.getMcc(context));
        request.setMnc(DeviceUtil.getMnc(context));
        request.setLang(DeviceUtil.getLang(context));
        request.setCv(AppUtils.getAppVersionName());
        // Taken at build time, just before encryption, so it marks when the body was built rather
        // than when the caller queued the request.
        request.setTs(DeviceUtil.timestamp());
        request.setPkg(AppUtils.getAppPackageName());
        request.setIsRooted(DeviceUtil.isRooted(context));
        request.setIsVPNUsed(AchlorhydriaBurgeon_2.NonradicnessAnality());
        request.setPhoneBrand(ArchiepiscopateStearins_2.VestibularUnimpressibleness());
        request.setPhoneModel(ArchiepiscopateStearins_2.SproutfulHippopathology());
        request.setOsVer(ArchiepiscopateStearins_2.NonradicnessAnality());

        // With no signed-in user, uid and token stay as the caller set them.
        HttpUserInfo userInfo = AuthUserStore.Companion.authUser();
        if (userInfo != null) {
            request.setUid(userInfo.getUid());
            request.setToken(userInfo.getToken());
        }

        // Serialization must follow every setter above; moving it earlier would send a body
        // without those fields.
        Gson mGson = new GsonBuilder().create();
        String jsonOfUrl = mGson.toJson(request);
        // A new key is drawn per call and sent in a header next to the body it encrypted.
        String sessionKey = HttpCrypto.INSTANCE.randomKey();
        headers.put(SproutfulHippopathology_2.SproutfulHippopathology, sessionKey);
        byte[] authKey = HttpCrypto.INSTANCE.encryptBusiness(Utils.getApp(), sessionKey, jsonOfUrl);
        // Base64.DEFAULT inserts line breaks, every 76 characters plus a trailing newline. The
        // signature below is computed over this exact string, so the body and the signature must
        // use the same encoding.
        String api = Base64.encodeToString(authKey, Base64.DEFAULT);

        // HMAC over the Base64 text, keyed by NonradicnessAnality_2.VestibularUnimpressibleness().
        // An empty result leaves the signature header out rather than sending it blank.
        String cckSign = CygnusAdularia.HmacMD5.encode(api, PrefixationTataupa.NonradicnessAnality_2.VestibularUnimpressibleness());
        if (!TextUtils.isEmpty(cckSign)) {
            headers.put(SproutfulHippopathology_2.VestibularUnimpressibleness, cckSign);
        }
        headers.put(SproutfulHippopathology_2.NonradicnessAnality, HttpConfigManager.INSTANCE.getBusinessConfig().getHeaderXToken());

        // The Base64 text is the whole body. No query parameters were added to urlBuilder, so the
        // URL goes out as parsed.
        Call call = httpClient.post(urlBuilder.build().toString(), headers, api);

        try {
            Response response = call.execute();
            // A completed response of any HTTP status goes to IxviNor_2.MarmatiteUntwining,
            // together with resultType for decoding.
            IxviNor_2.MarmatiteUntwining(this.context, url, response, resultType, resultCallback);
        } catch (IOException e) {
            e.printStackTrace();
            // The check compares exact classes, so a subclass of SocketTimeoutException gets -11
            // rather than -18.
            if (e.getClass().equals(SocketTimeoutException.class)) {
                notifyError(url, resultCallback, -18);
            } else {
                notifyError(url, resultCallback, -11);
            }
        }
    }

    /**
     * post json request
     *
     * @param url      请求链接
     * @param request  请求体
     */
    private void postJson(@NonNull final String url,
                          @NonNull final PicaduraSkipping.VestibularUnimpressibleness_2 resultCallback, @NonNull final BaseRequest request, Class resultType) {
        // Same -17 precondition as the encrypted posts.
        if (!AchlorhydriaBurgeon_2.SproutfulHippopathology(context)) {
            notifyError(url, resultCallback, -17);
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }

        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();

        Gson mGson = new GsonBuilder().create();
        // The request goes out exactly as the caller filled it: no device, install or user fields
        // are added and nothing is encrypted.
        String jsonOfAttr = mGson.toJson(request);

        // Passing null headers means no session key, signature or token header is sent.
        Call call = httpClient.post(urlBuilder.build().toString(), null, jsonOfAttr);

        try {
            Response response = call.execute();
            IxviNor_2.MarmatiteUntwining(this.context, url, response, resultType, resultCallback);
        } catch (IOException e) {
            e.printStackTrace();
            if (e.getClass().equals(SocketTimeoutException.class)) {
                notifyError(url, resultCallback, -18);
            } else {
                notifyError(url, resultCallback, -11);
            }
        }
    }

    /**
     * get send request
     *
     * @param url          请求链接
     * @param paramMap     请求参数
     * @param resultCallback 回调结果
     */
    private void getWithParams(@NonNull final String url,
                               @NonNull final PicaduraSkipping.VestibularUnimpressibleness_2 resultCallback,
                               Map<String, String> paramMap, Class resultType) {
        if (!AchlorhydriaBurgeon_2.SproutfulHippopathology(context)) {
            notifyError(url, resultCallback, -17);
            return;
        }
        // This parse only validates. The second parse below cannot return null, because the same
        // string has already parsed.
        if (HttpUrl.parse(url) == null) {
            return;
        }
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        Map<String, String> headers = new HashMap<>();

        HttpInstallInfoBean installInfoBean = getInstallInfo();
        // Mirrors the post branch, but only cnl, pcnl and utm_source are sent, as query
        // parameters.
        if (!TextUtils.isEmpty(installInfoBean.getUtmSource())) {
            urlBuilder.addEncodedQueryParameter("cnl", installInfoBean.getCnl());
            urlBuilder.addEncodedQueryParameter("pcnl", installInfoBean.getPCnl());
            urlBuilder.addEncodedQueryParameter("utm_source", installInfoBean.getUtmSource());
        } else {
            urlBuilder.addEncodedQueryParameter("utm_source", InstallInfoCache.Companion.loadReferrerUtmSource());
        }
        // addEncodedQueryParameter appends and takes values as already percent-encoded. A paramMap
        // key that repeats one of these names yields the parameter twice. For example, paramMap
        // {did=x} gives ...did=<device id>&...&did=x.
        urlBuilder.addEncodedQueryParameter("did", DeviceUtil.getDeviceId(context));
        urlBuilder.addEncodedQueryParameter("mcc", DeviceUtil.getMcc(context));
        urlBuilder.addEncodedQueryParameter("mnc", DeviceUtil.getMnc(context));
        urlBuilder.addEncodedQueryParameter("lang", DeviceUtil.getLang(context));
        urlBuilder.addEncodedQueryParameter("cv", AppUtils.getAppVersionName());
        urlBuilder.addEncodedQueryParameter("pkg", AppUtils.getAppPackageName());

        // Caller parameters follow the built-in ones in the map's iteration order, which a HashMap
        // does not fix.
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            urlBuilder.addEncodedQueryParameter(entry.getKey(), entry.getValue());
        }

        // The GET carries only the business token header; it has no body, so there is no session
        // key or signature.
        headers.put(SproutfulHippopathology_2.NonradicnessAnality, HttpConfigManager.INSTANCE.getBusinessConfig().getHeaderXToken());

        Call call = httpClient.get(urlBuilder.build().toString(), headers);

        try {
            Response response = call.execute();
            IxviNor_2.MarmatiteUntwining(this.context, url, response, resultType, resultCallback);
        } catch (IOException e) {
            e.printStackTrace();
            // Unlike the posts, every IOException here maps to -11, timeouts included.
            notifyError(url, resultCallback, -11);
        }

    }

    /**
     * 通知调用方Api请求异常
     *
     * @param url         请求链接
     */
    private <TResult> void notifyError(final String url,
                                       @NonNull final PicaduraSkipping.VestibularUnimpressibleness_2<TResult> resultCallback,
                                       int errorCode) {
        // A result that carries only the code. IxviNor_2.PebbleQuodlibetarian delivers it, so
        // errors and responses both reach the callback through IxviNor_2.
        MarmatiteUntwining_2<TResult> errorResult = new MarmatiteUntwining_2<>();
        errorResult.NewsmongerHydrophyton(errorCode);
        IxviNor_2.PebbleQuodlibetarian(this.context, url, errorResult, resultCallback);
    }

    /**
     * post send request
     *
     * @param url    请求链接
     * @param request 请求体
     */
    private void postEncryptedAlt(@NonNull final String url,
                               @NonNull final PicaduraSkipping.VestibularUnimpressibleness_2 resultCallback, @NonNull final BaseRequest request, Class resultType) {
        // The field filling below matches postEncrypted; only the crypto, config and response
        // calls differ.
        if (!AchlorhydriaBurgeon_2.SproutfulHippopathology(context)) {
            notifyError(url, resultCallback, -17);
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }

        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        Map<String, String> headers = new HashMap<>();

        request.setDid(DeviceUtil.getDeviceId(context));
        HttpInstallInfoBean installInfoBean = getInstallInfo();
        if (!TextUtils.isEmpty(installInfoBean.getUtmSource())) {
            request.setCnl(installInfoBean.getCnl());
            request.setPCnl(installInfoBean.getPCnl());
            request.setUtmSource(installInfoBean.getUtmSource());
            request.setUtmCampaign(installInfoBean.getUtmCampaign());
            request.setUtmMedium(installInfoBean.getUtmMedium());
            request.setUtmContent(installInfoBean.getUtmContent());
            request.setUtmCountry(installInfoBean.getUtmCountry());
            request.setUtmCreativeId(installInfoBean.getUtmCreativeId());
        } else {
            request.setUtmSource(InstallInfoCache.Companion.loadReferrerUtmSource());
        }
        request.setGaid(DeviceUtil.getGaid(context));
        request.setMcc(DeviceUtil.getMcc(context));
        request.setMnc(DeviceUtil.getMnc(context));
        request.setLang(DeviceUtil.getLang(context));
        request.setCv(AppUtils.getAppVersionName());
        request.setTs(DeviceUtil.timestamp());
        request.setPkg(AppUtils.getAppPackageName());
        request.setIsRooted(DeviceUtil.isRooted(context));
        request.setIsVPNUsed(AchlorhydriaBurgeon_2.NonradicnessAnality());
        request.setPhoneBrand(ArchiepiscopateStearins_2.VestibularUnimpressibleness());
        request.setPhoneModel(ArchiepiscopateStearins_2.SproutfulHippopathology());
        request.setOsVer(ArchiepiscopateStearins_2.NonradicnessAnality());

        HttpUserInfo userInfo = AuthUserStore.Companion.authUser();
        if (userInfo != null) {
            request.setUid(userInfo.getUid());
            request.setToken(userInfo.getToken());
        }

        Gson mGson = new GsonBuilder().create();
        String jsonOfUrl = mGson.toJson(request);
        String sessionKey = HttpCrypto.INSTANCE.randomKey();
        headers.put(SproutfulHippopathology_2.SproutfulHippopathology, sessionKey);
        // This path uses encryptCommon, the HMAC key from
        // NonradicnessAnality_2.SproutfulHippopathology() and the common config token. The three
        // belong together, so changing one alone mixes the two schemes.
        byte[] authKey = HttpCrypto.INSTANCE.encryptCommon(Utils.getApp(),
                sessionKey, jsonOfUrl);
        String api = Base64.encodeToString(authKey, Base64.DEFAULT);

        String cckSign = CygnusAdularia.HmacMD5.encode(api, PrefixationTataupa.NonradicnessAnality_2.SproutfulHippopathology());
        if (!TextUtils.isEmpty(cckSign)) {
            headers.put(SproutfulHippopathology_2.VestibularUnimpressibleness, cckSign);
        }
        headers.put(SproutfulHippopathology_2.NonradicnessAnality, HttpConfigManager.INSTANCE.getCommonConfig().getHeaderXToken());

        Call call = httpClient.post(urlBuilder.build().toString(), headers, api);

        try {
            Response response = call.execute();
            // Responses go to IxviNor_2.SproutfulHippopathology here, not to MarmatiteUntwining as
            // in the other workers.
            IxviNor_2.SproutfulHippopathology(this.context, url, response, resultType, resultCallback);
        } catch (IOException e) {
            e.printStackTrace();
            if (e.getClass().equals(SocketTimeoutException.class)) {
                notifyError(url, resultCallback, -18);
            } else {
                notifyError(url, resultCallback, -11);
            }
        }
    }

    /**
     * Never returns null: a missing cached install record becomes a new empty bean, so callers can
     * read getUtmSource without a null check.
     */
    @NonNull
    public HttpInstallInfoBean getInstallInfo() {
        HttpInstallInfoBean httpInstallInfoBean = InstallInfoCache.Companion.loadInstallInfo();
        if (httpInstallInfoBean == null) {
            httpInstallInfoBean = new HttpInstallInfoBean();
        }
        return httpInstallInfoBean;
    }

}
