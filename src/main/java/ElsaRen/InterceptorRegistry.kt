/*
 * Holds interceptor providers in one shared singleton and applies them to an OkHttp builder:
 * register appends providers not already held, and install asks each held provider for its
 * interceptor at that moment.
 */
package ElsaRen

import okhttp3.OkHttpClient

object InterceptorRegistry {
    private val appInterceptors = mutableListOf<InterceptorProvider>()
    private val networkInterceptors = mutableListOf<InterceptorProvider>()
    @JvmStatic
    fun install(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Providers are queried on every install, so a provider may give a different interceptor
        // per builder, or null to be skipped.
        appInterceptors.forEach { p ->
            p.interceptor()?.let(builder::addInterceptor)
        }
        networkInterceptors.forEach { p ->
            p.interceptor()?.let(builder::addNetworkInterceptor)
        }
        return builder
    }

    /**
     * Changes the caller's list in place by dropping providers equal to ones already registered,
     * then appends what remains.
     */
    fun register(interceptors: MutableList<InterceptorProvider>) {
        if (interceptors.isEmpty()) {
            return
        }
        appInterceptors.forEach {
            for(interceptor in interceptors){
                if(it == interceptor){
                    interceptors.remove(interceptor)
                    // The break ends the inner loop right after the remove, before that list's
                    // iterator is used again.
                    break
                }
            }
        }
        if (interceptors.isNotEmpty()) {
            appInterceptors.addAll(interceptors)
        }
    }
}
