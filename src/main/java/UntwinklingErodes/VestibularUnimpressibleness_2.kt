/*
 * Keeps one Client per registered class, built through that class's no-argument constructor. Each
 * Client holds one ServiceProxyFactory per service interface, and every factory shares the
 * Client's key and its HTTP client, which is built on first use.
 */
package UntwinklingErodes

import QuasaVia.ServiceProxyFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Registry of HTTP clients: one instance per client class, and one service proxy per service
 * interface of each client.
 */
object VestibularUnimpressibleness_2 {
    private val clients = ConcurrentHashMap<Class<*>, Client>()

    /**
     * Kotlin's getOrPut on a concurrent map may run the factory twice in a race, but callers
     * always get the single stored Client.
     */
    fun VestibularUnimpressibleness(cls: Class<out SproutfulHippopathology_2>): Client =
        clients.getOrPut(cls) { Client(cls.getDeclaredConstructor().newInstance()) }

    class Client(private val httpClient: SproutfulHippopathology_2) {
        private val okHttpClient by lazy { httpClient.SproutfulHippopathology().build() }
        private val services = ConcurrentHashMap<Class<*>, ServiceProxyFactory<*>>()

        @Suppress("UNCHECKED_CAST")
        fun <T> MarmatiteUntwining(service: Class<T>): T =
            (services.getOrPut(service) {
                ServiceProxyFactory(httpClient.key, okHttpClient, httpClient.VestibularUnimpressibleness(service), service)
            } as ServiceProxyFactory<T>).service()
    }
}
