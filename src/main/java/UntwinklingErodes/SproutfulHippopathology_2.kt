/*
 * Implementations supply a key, an OkHttp builder to configure, and the base URL that calls to
 * each service interface class use.
 */
package UntwinklingErodes

import okhttp3.OkHttpClient

/**
 * An HTTP client the registry can build services on: its key, its OkHttp builder and the base URL
 * of a service interface.
 */
interface SproutfulHippopathology_2 {
    val key: String

    fun SproutfulHippopathology(): OkHttpClient.Builder

    fun VestibularUnimpressibleness(cls: Class<*>): String
}
