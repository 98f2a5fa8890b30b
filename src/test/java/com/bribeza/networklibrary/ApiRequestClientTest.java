/*
 * Exercises the encrypted request path against the stub server: the app's HTTP initializer is run
 * through androidx.startup, then a real request is posted through ApiRequestClient and its
 * callback result awaited on the main looper. A second test checks HttpCrypto's two key sets, the
 * server's rejection of altered bodies and signatures, and the client's handling of a reply that
 * does not decrypt. Requests are signed with HmacMD5 over the Base64 body under the business
 * config's key, with the IV sent in the X-Yolo-Auth header.
 */
package com.bribeza.networklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import androidx.startup.AppInitializer;
import org.robolectric.RuntimeEnvironment;

import com.bribeza.networklibrary.common.model.HttpUserInfo;
import com.bribeza.networklibrary.http.librequest.BaseRequest;
import com.bribeza.networklibrary.initializer.YoloRepositoryHttpInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import DalnoLio.HttpConfigManager;
import JalreTor.ApiRequestClient;
import JalreTor.IxviNor_2;
import SolnoRen.HttpCrypto;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestClientTest {
    private Context context;
    private StubServer server;

    @Before
    public void startBackend() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // utilcodex's own provider does this in the app
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // Runs the HTTP initializer as app startup would, so HttpConfigManager and the client are
        // set up before any test uses them.
        AppInitializer.getInstance(context).initializeComponent(YoloRepositoryHttpInitializer.class);
        server = StubServer.forApp();
    }

    /**
     * Idles the main looper up to 500 times with 10 ms sleeps, about five seconds, stopping as
     * soon as the callback has stored a result; fails the test if none arrives.
     */
    private static <T> PicaduraSkipping.NewsmongerHydrophyton_2<T> await(AtomicReference<PicaduraSkipping.NewsmongerHydrophyton_2<T>> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("callback reached", ref.get());
        return ref.get();
    }

    @Test
    public void signedEncryptedRequestReachesCallbackWithDecryptedBean() throws Exception {
        AtomicReference<PicaduraSkipping.NewsmongerHydrophyton_2<HttpUserInfo>> ref = new AtomicReference<>();
        // The callback is ref::set, so the result lands in the AtomicReference from whichever
        // thread delivers it.
        ApiRequestClient.getInstance().postEncryptedAsync(PrefixationTataupa.SproutfulHippopathology_2.MarmatiteUntwining(),
                new BaseRequest(), HttpUserInfo.class, ref::set);
        PicaduraSkipping.NewsmongerHydrophyton_2<HttpUserInfo> result = await(ref);
        // A good round trip gives 0 from VestibularUnimpressibleness() and true from
        // NonradicnessAnality(), and its bean is the decrypted user with a non-empty uid and a
        // 32-character token.
        assertEquals(0, result.VestibularUnimpressibleness());
        assertTrue(result.NonradicnessAnality());
        assertFalse(result.SproutfulHippopathology().getUid().isEmpty());
        assertEquals(32, result.SproutfulHippopathology().getToken().length());
    }

    @Test
    public void cryptoAndSigningRules() throws Exception {
        // round trip under each config's key
        byte[] sealed = HttpCrypto.INSTANCE.encryptCommon(context, "0123456789abcdef", "{\"a\":1}");
        assertEquals("{\"a\":1}", HttpCrypto.INSTANCE.decryptCommon(context, "0123456789abcdef", sealed));
        // The same sealed bytes opened with the business key give null, so the two configs use
        // different keys and a failed decrypt returns null rather than throwing.
        assertEquals(null, HttpCrypto.INSTANCE.decryptBusiness(context, "0123456789abcdef", sealed));

        // the server refuses a tampered body and a wrong signature (401)
        String iv = "ABCDEFGHIJKLMNOP";
        // The body is the Base64 of the business-encrypted JSON, and the signature is computed
        // over that Base64 text, so any change to the text breaks the signature.
        String body = Base64.encodeToString(HttpCrypto.INSTANCE.encryptBusiness(context, iv, "{\"did\":\"x\"}"), Base64.DEFAULT);
        String key = HttpConfigManager.INSTANCE.getBusinessConfig().getHmacMd5Key();
        String sign = CygnusAdularia.HmacMD5.encode(body, key);
        assertEquals(200, post(body, iv, sign));
        // Replaces every occurrence of the character at index 3 with another letter ('A' becomes
        // 'B', anything else becomes 'A'), altering the body while the old signature is kept.
        assertEquals(401, post(body.replace(body.charAt(3), body.charAt(3) == 'A' ? 'B' : 'A'), iv, sign));
        // A signature made with a longer key over the same body is refused too.
        assertEquals(401, post(body, iv, CygnusAdularia.HmacMD5.encode(body, key + "x")));

        // the client refuses a reply whose body does not decrypt under the IV it names (-14)
        Response reply = new Response.Builder().request(new Request.Builder().url(server.baseUrl()).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").header("X-Yolo-Auth", iv)
                .body(ResponseBody.create(Base64.encodeToString(new byte[32], Base64.DEFAULT), MediaType.get("application/json")))
                .build();
        AtomicReference<PicaduraSkipping.NewsmongerHydrophyton_2<HttpUserInfo>> ref = new AtomicReference<>();
        // The reply is hand-built: status 200, the IV in its header and a body of 32 zero bytes in
        // Base64, and it is handed straight to IxviNor_2.MarmatiteUntwining with no network call.
        IxviNor_2.MarmatiteUntwining(context, server.baseUrl(), reply, HttpUserInfo.class, ref::set);
        assertEquals(-14, await(ref).VestibularUnimpressibleness());
    }

    /**
     * Sends an already sealed body to the same endpoint with a plain OkHttpClient, setting the IV,
     * signature and x-token headers by hand, and returns only the status code; try-with-resources
     * closes the response.
     */
    private int post(String body, String iv, String sign) throws Exception {
        Request request = new Request.Builder().url(PrefixationTataupa.SproutfulHippopathology_2.MarmatiteUntwining())
                .header("X-Yolo-Auth", iv).header("Authorization", sign)
                .header("x-token", HttpConfigManager.INSTANCE.getBusinessConfig().getHeaderXToken())
                .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }
}
