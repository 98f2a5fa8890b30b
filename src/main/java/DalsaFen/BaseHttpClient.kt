/*
 * Builds and caches an OkHttp builder. Its first interceptor encrypts and signs JSON POST bodies,
 * adds per-request vector and token headers, and decrypts any response that carries a vector
 * header back. Subclasses supply the token and the encrypt/decrypt pair, and configure lets them
 * adjust the builder. A second interceptor logs full bodies through a logger that receives the
 * same decrypt function. The InterceptorRegistry install step runs only when nothing is cached
 * yet.
 */
package DalsaFen

import android.text.TextUtils
import android.util.Base64

import com.bribeza.networklibrary.common.util.JsonMediaType
import com.bribeza.networklibrary.common.util.RandomStrings

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

abstract class BaseHttpClient : UntwinklingErodes.SproutfulHippopathology_2 {

  /**
   * Timeouts are in milliseconds: 15 s to connect, and 30 s each to read and write.
   */
  private var connectTimeoutMs = 15_000L
  private var readTimeoutMs = 30_000L
  private var writeTimeoutMs = 30_000L

  abstract fun token(): String
  /**
   * Final, so every subclass shares this key.
   */
  final override val key: String get() = "yolo_http_key"

  abstract fun decrypt(iv: String, data: ByteArray): String?
  abstract fun encrypt(iv: String, data: String): ByteArray?

  /**
   * 避免重复创建
   */
  private var clientBuilder: OkHttpClient.Builder? = null
  /**
   * The key is read from the config on each access, so a changed key applies to later requests.
   */
  private val signingKey: String
    get() = DalnoLio.HttpConfigManager.businessConfig.hmacMd5Key

  /**
   * By default the builder passes through unchanged. The returned builder becomes the cached one.
   */
  open fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder {
    return builder
  }

  final override fun SproutfulHippopathology(): OkHttpClient.Builder {
    // On a reused builder, configure still runs again on each call of this method.
    val builder = clientBuilder ?: ElsaRen.InterceptorRegistry.install(OkHttpClient.Builder()
        .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
        .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
        .writeTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS)
        .addInterceptor(object : Interceptor {
          override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val body = original.body
            val okRequestBuilder = original.newBuilder()
            /**
             * 每个请求都需要替换
             */
            val requestInitVector = RandomStrings.generate(16)
            // Only POST bodies whose content type equals JsonMediaType are rewritten. GET requests
            // and other media types keep their original body.
            if (original.method == "POST" && body != null && body.contentType() != null && body.contentType() == JsonMediaType.mediaType) {
              val buffer = Buffer()
              // The body is copied into a buffer so it can be read as UTF-8 text before being
              // replaced.
              body.writeTo(buffer)
              val rawPostBody = buffer.snapshot().utf8()
              //进行加密
              val newRequestBody = Base64.encodeToString(encrypt(iv = requestInitVector, data = rawPostBody), Base64.DEFAULT)
              /**
               * 添加签名
               */
              val singString = CygnusAdularia.HmacMD5.encode(newRequestBody, signingKey) ?: ""
              // If HmacMD5 returns null it becomes an empty string, so no Authorization header is
              // added.
              if (!TextUtils.isEmpty(singString)) {
                okRequestBuilder.addHeader("Authorization", singString)
              }
              // The replacement body is the Base64 ciphertext, still labelled with the JSON media
              // type.
              val newBody = newRequestBody.toRequestBody(
                  JsonMediaType.mediaType
              )
              okRequestBuilder.post(newBody)
            }
            //设置向量信息
            okRequestBuilder.addHeader("X-Yolo-Auth", requestInitVector)
            okRequestBuilder.addHeader("x-token", token())
            var response = chain.proceed(okRequestBuilder.build())
            //获取返回的向量信息
            val responseInitVector = response.header("X-Yolo-Auth") ?: ""
            // A response without a vector header is returned untouched.
            if (!TextUtils.isEmpty(responseInitVector)) {
              response.body?.let { body ->
                //执行解密
                val rawDecryptBody = decrypt(iv = responseInitVector, data = body.bytes()) ?: ""
                response = response.newBuilder().body(
                    rawDecryptBody.toResponseBody(
                        body.contentType()
                    )
                ).build()
              }
            }
            return response
          }
        })
        .addInterceptor(
            HttpLoggingInterceptor(object : ObveVel.DecryptingHttpLogger() {
              // A null decrypt result is logged as an empty string.
              override fun decryptBody(initVector: String, encrypted: ByteArray) =
                  decrypt(initVector, encrypted) ?: ""
            }).setLevel(HttpLoggingInterceptor.Level.BODY)
        ))
    clientBuilder = configure(builder)
    return builder
  }
}
