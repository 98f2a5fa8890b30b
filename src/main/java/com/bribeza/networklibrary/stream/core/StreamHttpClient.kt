/*
 * Streams the text of a POST response to a callback while it is still arriving. One lazily built
 * OkHttp client carries an interceptor that encrypts JSON POST bodies, signs them and adds fixed
 * headers to every request. sendMessage checks for a signed-in user, serializes the parameters,
 * runs the call on the IO dispatcher and reads the body in pieces. completeUtf8Length keeps each
 * piece from splitting a multibyte character, and errors or non-success codes reach onResponse on
 * the main dispatcher.
 */
package com.bribeza.networklibrary.stream.core

import RalraVel.StreamCallback
import CygnusAdularia.HmacMD5
import SolnoRen.HttpCrypto
import DalnoLio.HttpConfigManager
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.bribeza.networklibrary.common.model.RequestContent
import com.bribeza.networklibrary.common.util.AuthUserStore
import com.bribeza.networklibrary.common.util.JsonMediaType
import com.bribeza.networklibrary.common.util.RandomStrings
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

object StreamHttpClient {
    private val TAG = "StreamHttpClient"

    /**
     * Built on first use and then shared by every sendMessage call.
     */
    private val client: OkHttpClient by lazy {
        buildClient()
    }

    /**
     * Read and write timeouts of 120 s apply to each single read or write, not to the whole
     * stream.
     */
    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .readTimeout(120000, TimeUnit.MILLISECONDS)
            .writeTimeout(120000, TimeUnit.MILLISECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(true)
            .addInterceptor(AuthInterceptor())
            .build()
    }

    /**
     * Returns how many leading bytes end on a whole UTF-8 character. It walks back over at most
     * three continuation bytes (10xxxxxx) to a lead byte, gets the sequence length from that byte,
     * and cuts before it if too few bytes follow. Example: 5 bytes ending in E4 BD stops at index
     * 3, needs 3, has 2, so returns 3. An unrecognized lead byte counts as length 1 and is kept.
     */
    private fun completeUtf8Length(buffer: Buffer): Long {
        val size = buffer.size
        if (size == 0L) return 0L
        var i = size - 1
        while (i > 0 && size - i < 4 && (buffer[i].toInt() and 0xC0) == 0x80) i--
        val b = buffer[i].toInt()
        val needed = when {
            (b and 0x80) == 0 -> 1
            (b and 0xE0) == 0xC0 -> 2
            (b and 0xF0) == 0xE0 -> 3
            (b and 0xF8) == 0xF0 -> 4
            else -> 1
        }
        return if (size - i >= needed) size else i
    }

    suspend fun sendMessage(funName: String, extraParams: Any, listener: StreamCallback?) {
        withContext(Dispatchers.IO) {

            // With no user id no request is made, onStart is not called and only -17 is reported.
            if (AuthUserStore.authUser()?.uid.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    listener?.onResponse(-17, null, null)
                }
                return@withContext
            }

            val content = GsonUtils.toJson(RequestContent.create(extraParams))
            val request = Request.Builder()
                .url(HttpConfigManager.businessHostUrl + funName)
                .addHeader("Content-Type", "application/octet-stream")
                .post(content.toRequestBody(JsonMediaType.mediaType))
                .build()

            var lastEmitTime = 0L
            val fullBuilder = StringBuilder()
            withContext(Dispatchers.Main) { listener?.onStart() }
            runCatching {
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        response.body?.source()?.use { source ->
                            while (!source.exhausted()) {
                                // Reads only the complete characters already buffered, so text is
                                // appended as it arrives instead of waiting for the whole body.
                                var count = completeUtf8Length(source.buffer)
                                // When no whole character is buffered, wait for one more byte. If
                                // the stream ends first, the leftover partial bytes are read
                                // anyway so the loop can finish. When a byte does arrive, count
                                // stays 0 and the next pass rechecks.
                                if (count == 0L && !source.request(source.buffer.size + 1)) count = source.buffer.size
                                fullBuilder.append(source.readUtf8(count))
                                // Deliver the text received so far at most every 100 ms
                                if (System.currentTimeMillis() - lastEmitTime >= 100) {
                                    // onData runs on the IO dispatcher, unlike onStart and
                                    // onResponse.
                                    listener?.onData(fullBuilder.toString(), false)
                                    lastEmitTime = System.currentTimeMillis()
                                }
                            }
                        }
                        // Sent once after the body is exhausted, with the full text. If there is
                        // no body, the text is empty.
                        listener?.onData(fullBuilder.toString(), true)
                    } else {
                        withContext(Dispatchers.Main) { listener?.onResponse(response.code, null, response) }
                    }
                }
            }.onFailure { e ->
                e.printStackTrace()
                // Exceptions thrown by the listener's own onData calls are also caught here and
                // reported as -11.
                withContext(Dispatchers.Main) { listener?.onResponse(-11, e, null) }
            }
        }
    }

    class AuthInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val body = original.body
            val builder = original.newBuilder()
            // The same value seeds encryptBusiness and goes out in X-Yolo-Auth, which is added
            // even when the body is not encrypted.
            val iv = RandomStrings.generate(16)

            // Encrypt the POST body and sign the encrypted payload
            if ("POST" == original.method && body != null && body.contentType() != null
                && body.contentType() == JsonMediaType.mediaType
            ) {
                val buf = Buffer()
                body.writeTo(buf)
                val bodyStr = buf.snapshot().utf8()
                val encryptBase64 = android.util.Base64.encodeToString(
                    HttpCrypto.encryptBusiness(Utils.getApp(), iv, bodyStr), android.util.Base64.DEFAULT
                )
                // The HMAC covers the Base64 ciphertext, not the plain JSON. A null or empty
                // result leaves out the Authorization header.
                val authHeader = HmacMD5.encode(encryptBase64, HttpConfigManager.businessConfig.hmacMd5Key) ?: ""
                if (!TextUtils.isEmpty(authHeader)) {
                    builder.addHeader("Authorization", authHeader)
                }
                // The body is replaced with the Base64 text but keeps the JSON media type.
                builder.post(encryptBase64.toRequestBody(JsonMediaType.mediaType))
            }
            builder.addHeader("X-Yolo-Auth", iv)
            builder.addHeader("x-token", HttpConfigManager.businessConfig.headerXToken)
            return chain.proceed(builder.build())
        }
    }
}
