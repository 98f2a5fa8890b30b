/*
 * Holds two HTTP configuration entries, keyed "http_business" and "http_common", which initialize
 * loads once through the loader. Before storing each entry, initialize checks that its host URL
 * and token asset name are not empty and fills its key bytes from that asset. The getters look
 * entries up by key and throw through !! until initialize has stored them. configOf and the two
 * config properties also need mContext, which initialize or withApplication sets.
 */
package DalnoLio

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.bribeza.networklibrary.common.model.HttpConfigModel

@SuppressLint("StaticFieldLeak")
object HttpConfigManager {

    private val TAG = "HttpConfigManager"
    lateinit var application: Application
    private val configs = LinkedHashMap<String, HttpConfigModel>()
    lateinit var mContext: Context
    var enabled: Boolean = false

    fun allConfigs(): Map<String, HttpConfigModel> = configs

    /**
     * Throws NullPointerException if the key was never stored, for example when this runs before
     * initialize completes.
     */
    fun hostUrlOf(key: String): String = configs[key]!!.hostUrl

    val commonHostUrl: String
        get() = hostUrlOf("http_common")

    val businessHostUrl: String
        get() = hostUrlOf("http_business")

    fun configOf(key: String): HttpConfigModel {
        // This passes after withApplication alone, but the lookup below still throws while configs
        // is empty.
        check(::mContext.isInitialized) { "未初始化 mContext" }
        return configs[key]!!
    }

    val businessConfig: HttpConfigModel
        get() = configOf("http_business")

    val commonConfig: HttpConfigModel
        get() = configOf("http_common")

    fun initialize(
        context: Context,
        assertName: String? = null,
    ) {
        // Only the emptiness check is guarded; loading runs outside the lock.
        synchronized(HttpConfigManager::class.java) {
            // Once both entries are stored, later calls return here and reload nothing.
            if (configs.isNotEmpty()) return
        }

        mContext = context
        val loader = SolnoRen.HttpCrypto

        val parsed = loader.loadYoloConfig(context, assertName)

        // Each failed check throws IllegalStateException before anything is put in configs, so a
        // bad entry leaves the map empty.
        check(parsed.httpBusiness.hostUrl.isNotEmpty()) { "未配置 httpBusiness.hostUrl" }
        check(parsed.httpBusiness.assetsResXTokenName.isNotEmpty()) { "未配置 httpBusiness.assetsResXTokenName" }

        check(parsed.httpCommon.hostUrl.isNotEmpty()) { "未配置 httpCommon.hostUrl" }
        check(parsed.httpCommon.assetsResXTokenName.isNotEmpty()) { "未配置 httpCommon.assetsResXTokenName" }

        // Each entry's key bytes are read from the asset named by its assetsResXTokenName; a null
        // result fails the checkNotNull calls below.
        parsed.httpBusiness.keyBytes =
            loader.readAssetBytes(context, parsed.httpBusiness.assetsResXTokenName)
        parsed.httpCommon.keyBytes =
            loader.readAssetBytes(context, parsed.httpCommon.assetsResXTokenName)

        checkNotNull(parsed.httpBusiness.keyBytes) { "httpBusiness.rawXTokenByteArray 资源读取失败" }
        checkNotNull(parsed.httpCommon.keyBytes) { "httpCommon.rawXTokenByteArray 资源读取失败" }

        // Entries are stored only after both have passed every check, so the map holds either none
        // or both.
        configs["http_business"] = parsed.httpBusiness
        configs["http_common"] = parsed.httpCommon
    }

    /**
     * Sets application and mContext to the same instance and returns this for chaining; it loads
     * no configuration.
     */
    fun withApplication(application: Application): HttpConfigManager {
        this.application = application
        this.mContext = application
        return this
    }
}
