/*
 * Result container that Gson fills from a JSON object with error, data and msg keys; the parser
 * also builds it directly for local errors.
 */
package VelreRa;

import com.google.gson.annotations.SerializedName;

import okhttp3.Call;

public class ResponseResult<TResult> extends BrasaNo.AsyncResult<TResult> {
    /**
     * The -1 default means a JSON object without "error" counts as a failure.
     */
    @SerializedName("error")
    private int errorCode = -1;

    @SerializedName("data")
    public TResult data = null;

    @SerializedName("msg")
    private String message = null;

    private boolean loaded = false;
    private Call call = null;

    public ResponseResult() {
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    public String getMessage() {
        return this.message;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    // Success check required by the parent type.
    @Override
    public boolean isSuccessful() {
        // Only 0 counts as success, so local negative codes and HTTP statuses all fail.
        return this.errorCode == 0;
    }

    // Data accessor required by the parent type.
    @Override
    public TResult getResult() {
        return this.data;
    }
}
