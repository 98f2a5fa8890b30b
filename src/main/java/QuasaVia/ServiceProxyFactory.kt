/*
 * Creates a lazily built dynamic proxy for a service interface. Each call on the proxy builds a
 * Retrofit service through HttpClients and offers the call to CallHooks.intercept before invoking
 * the method on that service. If no OkHttp client was passed, one is created on first need and
 * kept. The key is passed to Retrofit creation and to the hook but is not part of equality.
 */
package QuasaVia

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient

/**
 * 服务代理工厂
 * 负责创建和管理API服务的动态代理实例
 *
 * @property key 服务标识键
 * @property okHttpClient OkHttp客户端配置
 * @property baseUrl API基础URL地址
 * @property cls 服务接口类的Class对象
 */
class ServiceProxyFactory<T>(
    private val key: String,
    private var okHttpClient: OkHttpClient?,
    val baseUrl: String,
    private val cls: Class<T>,
) {
    /** 缓存的服务代理实例 */
    private var proxy: T? = null

    /**
     * 获取服务代理实例
     *
     * @return 服务接口的代理实例
     */
    fun service(): T {
        if (proxy == null) {
            // 创建动态代理实例
            proxy = Proxy.newProxyInstance(
                cls.classLoader,
                arrayOf<Class<*>>(cls),
                invocationHandler()
            ) as T
        }
        return proxy!!
    }

    private fun invocationHandler(): InvocationHandler = InvocationHandler { proxy, method, args ->
        handleInvocation(proxy, method, args)
    }

    /**
     * 初始化OkHttp客户端
     * 如果未提供自定义客户端,则使用默认配置创建
     *
     * @return 配置好的OkHttpClient实例
     */
    private fun client(): OkHttpClient {
        if (okHttpClient == null) {
            okHttpClient = HttpClients.createClient()
        }
        return okHttpClient!!
    }

    /**
     * 方法调用拦截器
     *
     * @param obj 代理对象
     * @param method 被调用的方法
     * @param params 方法参数
     * @return 方法执行结果
     */
    private fun handleInvocation(obj: Any?, method: Method, params: Array<Any?>?): Any? {
        // A fresh Retrofit service is built on every call, using the client from client().
        val svc =
            HttpClients.createRetrofit(baseUrl, client(), key).create(cls)
        // A non-null hook result replaces the real call, and a null result sends the call on to
        // the service, so a hook cannot itself make a method return null.
        val r = CallHooks.intercept(key, svc, method, params, this as ServiceProxyFactory<Any>?)
        if (r != null) {
            return r
        }
        // 执行方法调用
        return if (params != null) {
            method.invoke(svc, *params)
        } else {
            method.invoke(svc)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Classes must match exactly, so subclasses never compare equal, and factories that differ
        // only in key are equal.
        if (other?.javaClass != ServiceProxyFactory::class.java) return false

        other as ServiceProxyFactory<*>

        if (this.okHttpClient != other.okHttpClient) return false
        if (this.baseUrl != other.baseUrl) return false
        if (this.cls != other.cls) return false

        return true
    }

    override fun hashCode(): Int {
        // A null client hashes as 0, matching equals, which treats two null clients as equal.
        var result = okHttpClient?.hashCode() ?: 0
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + cls.hashCode()
        return result
    }
}
