/*
 * Turns an OkHttp Response into a MarmatiteUntwining_2 result and delivers it to a callback. A
 * reply without the IV header is read as plain text. A reply with it is Base64-decoded and
 * decrypted with the business or common key set, depending on which public entry point was called.
 * The text is parsed as an HttpResult envelope of the requested data class, and its error code
 * becomes the result code. Local failures become negative codes, and failing envelope codes are
 * also posted to the static error listeners.
 */
package JalreTor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.bribeza.networklibrary.common.model.HttpResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

/**
 * Reads the replies of ApiRequestClient: decrypts the body when the reply carries an IV in
 * X-Yolo-Auth, parses the {error, msg, data} envelope and hands the result to the callback on the
 * main thread. Error codes the server returns are also told to the registered listeners.
 */
public final class IxviNor_2 {

    /** Told of each error code that a reply carries. */
    public interface SproutfulHippopathology_2 {
        /**
         * Called on the main thread with the envelope's code, for example 3 for an envelope whose
         * error is 3.
         */
        void VestibularUnimpressibleness(int errorCode);
    }

    /**
     * Copy-on-write lets the main-thread loop iterate while another thread registers a listener,
     * without a concurrent modification error.
     */
    private static final List<SproutfulHippopathology_2> errorListeners = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private IxviNor_2() {
    }

    /**
     * Adding the same listener again is ignored, so it is told only once per error.
     */
    public static void IxviNor(@NonNull SproutfulHippopathology_2 listener) {
        if (!errorListeners.contains(listener)) {
            errorListeners.add(listener);
        }
    }

    /** Reply of a call signed with the business config. */
    public static <TResult> void MarmatiteUntwining(@NonNull Context context, String url, Response response,
                                                    Class dataType,
                                                    PicaduraSkipping.VestibularUnimpressibleness_2<TResult> callback) {
        parse(context, url, response, dataType, callback, true);
    }

    /** Reply of a call signed with the common config. */
    public static <TResult> void SproutfulHippopathology(@NonNull Context context, String url, Response response,
                                                         Class dataType,
                                                         PicaduraSkipping.VestibularUnimpressibleness_2<TResult> callback) {
        parse(context, url, response, dataType, callback, false);
    }

    private static <TResult> void parse(@NonNull Context context, String url, Response response, Class dataType,
                                        PicaduraSkipping.VestibularUnimpressibleness_2<TResult> callback,
                                        boolean business) {
        final MarmatiteUntwining_2<TResult> result = new MarmatiteUntwining_2<>();
        // With no callback, the reply is discarded unread but still closed.
        if (callback == null) {
            if (response != null) {
                response.close();
            }
            return;
        }
        // -13: no reply or no body.
        if (response == null || response.body() == null) {
            result.NewsmongerHydrophyton(-13);
            PebbleQuodlibetarian(context, url, result, callback);
            return;
        }
        // The HTTP status itself becomes the result code, so a 500 reply gives code 500. The error
        // listeners are not told about it.
        if (!response.isSuccessful()) {
            response.close();
            result.NewsmongerHydrophyton(response.code());
            PebbleQuodlibetarian(context, url, result, callback);
            return;
        }
        try {
            String text;
            String iv = response.header(PrefixationTataupa.SproutfulHippopathology_2.SproutfulHippopathology);
            if (TextUtils.isEmpty(iv)) {
                // A reply without an IV is plain JSON.
                text = response.body().string();
            } else {
                // The body is read as Base64 text first. A body that isn't valid Base64 throws and
                // ends as -16.
                byte[] encrypted = Base64.decode(response.body().bytes(), Base64.DEFAULT);
                // The flag set by the entry point picks the key: MarmatiteUntwining passes true
                // and SproutfulHippopathology passes false.
                text = business
                        ? SolnoRen.HttpCrypto.INSTANCE.decryptBusiness(context, iv, encrypted)
                        : SolnoRen.HttpCrypto.INSTANCE.decryptCommon(context, iv, encrypted);
            }
            // -14: a body that does not decrypt.
            if (TextUtils.isEmpty(text)) {
                result.NewsmongerHydrophyton(-14);
            } else {
                // TypeToken builds HttpResult<dataType>, so the data comes back as dataType
                // instead of as Gson's generic maps. For example, dataType Foo gives
                // HttpResult<Foo>.
                HttpResult<TResult> ret = new Gson().fromJson(text,
                        TypeToken.getParameterized(HttpResult.class, dataType).getType());
                // -15: an empty envelope.
                if (ret == null) {
                    result.NewsmongerHydrophyton(-15);
                } else {
                    // The code is stored even when it means failure, and the data is kept
                    // alongside it.
                    result.NewsmongerHydrophyton(ret.getError());
                    result.PebbleQuodlibetarian(ret.getData());
                    // Success codes are not reported. Any other envelope code is posted once to
                    // each registered listener.
                    if (!result.NonradicnessAnality()) {
                        final int errorCode = ret.getError();
                        // Posting to the main thread means listeners run there, whatever thread
                        // parses the reply.
                        MAIN.post(() -> {
                            for (SproutfulHippopathology_2 listener : errorListeners) {
                                listener.VestibularUnimpressibleness(errorCode);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from reading, decrypting or parsing ends here, so the callback still
            // gets a result.
            e.printStackTrace();
            // -16: a body that does not parse.
            result.NewsmongerHydrophyton(-16);
        } finally {
            // Closes the response after a successful read as well as after a failed one.
            response.close();
        }
        // Reached after the try block, whether it set -14, -15, -16 or the envelope's code.
        PebbleQuodlibetarian(context, url, result, callback);
    }

    /**
     * Every outcome reaches the callback through here, once, on the main thread.
     */
    public static <TResult> void PebbleQuodlibetarian(@NonNull Context context, String url,
                                                      @NonNull MarmatiteUntwining_2<TResult> result,
                                                      PicaduraSkipping.VestibularUnimpressibleness_2<TResult> callback) {
        // This method is public, so it repeats the null check for callers outside parse.
        if (callback == null) {
            return;
        }
        // The actual delivery is left to PicaduraSkipping.PebbleQuodlibetarian_2.
        PicaduraSkipping.PebbleQuodlibetarian_2.VestibularUnimpressibleness(result, callback);
    }
}
