/*
 * Builds the OkHttp clients and caches one Retrofit instance for each key, base URL and client.
 */
package QuasaVia

import com.bribeza.networklibrary.http.gson.KotlinJsonTypeAdapterFactory
import com.bribeza.networklibrary.http.retrofit.adapter.flow.FlowCallAdapterFactory
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the OkHttp clients and Retrofit instances behind ServiceProxyFactory.
 */
object HttpClients {
    /**
     * Read and written only inside the synchronized createRetrofit, so concurrent callers never
     * see the map half updated.
     */
    private val retrofits = HashMap<String, Retrofit>()

    /**
     * A new client with default settings on each call. Each new client has its own identity hash,
     * so it also gets its own cache entry.
     */
    fun createClient(): OkHttpClient = OkHttpClient.Builder().build()

    /** One Retrofit per key, base URL and client. */
    @Synchronized
    fun createRetrofit(baseUrl: String, client: OkHttpClient, key: String): Retrofit =
        retrofits.getOrPut("$key|$baseUrl|${System.identityHashCode(client)}") {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(FlowCallAdapterFactory.create())
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().registerTypeAdapterFactory(KotlinJsonTypeAdapterFactory()).create()
                    )
                )
                .build()
        }
}
