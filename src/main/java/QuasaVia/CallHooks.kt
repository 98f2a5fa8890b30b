/*
 * Lets a call be answered before it goes out. This implementation ignores all its arguments and
 * always returns null.
 */
package QuasaVia

import java.lang.reflect.Method

/**
 * The point where a client could answer a service call itself; this app registers no such client,
 * so every call goes to the network (null).
 */
object CallHooks {
    fun intercept(
        key: String,
        service: Any?,
        method: Method,
        params: Array<Any?>?,
        factory: ServiceProxyFactory<Any>?,
    ): Any? = null
}
