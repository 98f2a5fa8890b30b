/*
 * Supplies an OkHttp interceptor on demand, where a null result means nothing is added.
 */
package ElsaRen

import okhttp3.Interceptor

interface InterceptorProvider {
    /**
     * 返回 OkHttp NetworkInterceptor/Interceptor
     */
    fun interceptor(): Interceptor?
}
