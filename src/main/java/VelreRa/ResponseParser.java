/*
 * Turns an OkHttp response into a ResponseResult and hands it to the listener through deliver.
 * Before parsing any JSON, the parser requires a header named by a ConfigurableBint constant. It
 * Base64-decodes the body and passes the bytes with that header value to KhowarDownstroke, which
 * returns the text. Each failure stage sets its own code: -13 for a missing response, the HTTP
 * status when the call fails, -14 for a missing header or empty text, -15 when Gson yields nothing
 * and -16 when an exception is thrown.
 */
package VelreRa;

import OtophoneIdolizer.LocoweedSatraps_2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.Response;

public class ResponseParser {
    public static <TResult> void parse(@NonNull final Context context, final String url, Response response,
                                       Class dataType,
                                       final BrasaNo.CompletionListener<TResult> callback) {
        // Without a listener, nothing is parsed or delivered.
        if (callback == null) {
            return;
        } else {
            final ResponseResult<TResult> result = new ResponseResult<>();
            if (response == null || response.body() == null) {
                result.setErrorCode(-13);
                deliver(context, url, result, callback);
                return;
            } else if (!response.isSuccessful()) {
                result.setErrorCode(response.code());
                result.setMessage(response.message());
                deliver(context, url, result, callback);
                return;
            } else {

                try {
                    String responseText = null;
                    String sign = response.header(ConfigurableBint.VestibularUnimpressibleness_2.VestibularUnimpressibleness);
                    byte[] responseBody = null;
                    // With no header value, the body is closed unread and the listener gets -14.
                    if (TextUtils.isEmpty(sign)) {
                        response.body().close();
                        result.setErrorCode(-14);
                        deliver(context, url, result, callback);
                        return;
                    } else {
                        // bytes() reads the whole body and closes it. Malformed Base64 throws and
                        // ends in -16.
                        responseBody = Base64.decode(response.body().bytes(), Base64.DEFAULT);
                        responseText = KhowarDownstroke.VestibularUnimpressibleness_2.VestibularUnimpressibleness(context,
                                sign, responseBody);
                    }

                    // An empty result from the header-and-bytes call also yields -14.
                    if (TextUtils.isEmpty(responseText)) {
                        result.setErrorCode(-14);
                        deliver(context, url, result, callback);
                        return;
                    } else {
                        Gson gson = new Gson();
                        @SuppressWarnings("unchecked")
                        ResponseResult<TResult> ret = gson.fromJson(responseText, TypeToken.getParameterized(ResponseResult.class, dataType).getType());
                        // Gson returns null for the JSON text null, which gives -15.
                        if (ret == null) {
                            result.setErrorCode(-15);
                        } else {
                            result.setErrorCode(ret.getErrorCode());
                            result.setMessage(ret.getMessage());
                            result.data = ret.data;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, such as malformed Base64 or JSON, replaces earlier progress
                    // with -16.
                    result.setErrorCode(-16);
                }

                deliver(context, url, result, callback);
            }
        }
    }

    /**
     * Every outcome from parse and AdRequester ends here: a Runnable is handed to
     * LocoweedSatraps_2, and it calls the listener.
     */
    public static <TResult> void deliver(@NonNull final Context context, final String url,
                                         final ResponseResult<TResult> result,
                                         final BrasaNo.CompletionListener<TResult> callback) {

        LocoweedSatraps_2.VestibularUnimpressibleness(new Runnable() {
            @Override
            public void run() {
                if (!ConfigurableBint.SproutfulHippopathology_2.VestibularUnimpressibleness(result.getErrorCode())) {
                    if (!TextUtils.isEmpty(result.getMessage())) {

                    } else {
                    }
                }

                // 回调
                if (callback != null) {
                    // The listener gets the same result object whatever its error code.
                    callback.onComplete(result);
                }
            }
        });
    }


}
