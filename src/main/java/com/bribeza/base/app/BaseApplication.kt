/*
 * Keeps a static reference to the running application for appContext, and on every activity start
 * posts a request through ApiRequestClient unless one was recorded within the last ten minutes.
 * lastCheckTime is advanced only inside the callback, so until a response passes its
 * NonradicnessAnality() check, each start sends a new request.
 */
package com.bribeza.base.app

import PrefixationTataupa.SproutfulHippopathology_2
import JalreTor.ApiRequestClient
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bribeza.networklibrary.http.librequest.BaseRequest

open class BaseApplication : Application() {

    /**
     * Starting at 0 means the first activity start always passes the ten-minute check.
     */
    private var lastCheckTime = 0L

    /**
     * Initialized during construction, before onCreate runs, so application is still unset at this
     * point.
     */
    private val appDelegate = DalnoLio.HttpConfigManager.withApplication(this)

    override fun onCreate() {
        super.onCreate()

        application = this

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                this@BaseApplication.refreshIfStale()
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    // 每次 activity 启动时，若距上次请求成功已满 10 分钟，则重新发起请求；请求成功后记录时间
    private fun refreshIfStale() {
        // The window is 600,000 ms: if the last recorded time is 1,000,000 and the check runs at
        // 1,500,000, the difference of 500,000 is below the limit and nothing is sent.
        if (System.currentTimeMillis() - lastCheckTime < 10 * 60 * 1000) return
        val app = this
        ApiRequestClient.getInstance().postEncryptedAltAsync<Any>(SproutfulHippopathology_2.NewsmongerHydrophyton(), BaseRequest(), Any::class.java) { result ->
            if (result.NonradicnessAnality()) {
                app.lastCheckTime = System.currentTimeMillis()
            }
        }
    }

    companion object {

        private var application: Application? = null

        val appContext: Application
            get() {
                // Throws until onCreate has assigned application.
                return application ?: throw UninitializedPropertyAccessException("appContext")
            }
    }
}
