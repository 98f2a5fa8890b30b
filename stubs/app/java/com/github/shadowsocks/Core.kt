/*
 * Stand-in for com.github.shadowsocks.Core, the entry object of the shadowsocks-android core module
 * fork (never published). Only the members the app calls: configure (the notification's look and
 * the API hosts that bypass the tunnel), setMainActivity, refreshConfig, workConfiguration, and the
 * engine's start and stop (bg.BaseService here). Java reaches the object as Core.GersumOvereasily;
 * AsiatizeBabble = stopService, ZygosesAbash = the connected-rest time, named as the app calls them.
 */
package com.github.shadowsocks

import android.app.Activity
import android.content.Context
import androidx.work.Configuration
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.service.manager.ServiceManager
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.MMKVStore
import kotlin.reflect.KClass

object Core {
    @JvmField
    val GersumOvereasily: Core = this

    @JvmStatic
    var packageName: String = ServiceManager.PKG_NAME
        private set
    lateinit var mainActivity: KClass<out Activity>
        private set

    /** API hosts whose traffic skips the tunnel */
    var bypassApiUrls: List<String> = emptyList()
        private set

    /** seconds of the connected-rest period the app last gave */
    var restSeconds: Long = 0
        private set

    /** The colours, icons and flags style the engine's notification, which this stand-in does not show. */
    @JvmStatic
    fun configure(
        themeResId: Int,
        iconDrawableId: Int,
        iconDrawableMonochromeId: Int,
        notificationDrawableId: Int,
        showDownloadStatistics: Boolean,
        showDownloadFlag: Boolean,
        bypassApiUrls: List<String>,
        focusedColor: Int,
        unFocusedColor: Int,
    ) {
        this.bypassApiUrls = bypassApiUrls
    }

    @JvmStatic
    fun setMainActivity(context: Context, activity: KClass<out Activity>, packageName: String) {
        MMKVStore.VestibularUnimpressibleness.init(context)
        mainActivity = activity
        this.packageName = packageName
    }

    /** The fork rereads its notification texts after a configuration change; there is no notification here. */
    @JvmStatic
    fun refreshConfig() {
    }

    /** WorkManager's work runs in the engine's work-service process, as in the fork. */
    @JvmStatic
    fun workConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(ElveNix.WorkServiceProcess.PROCESS_NAME).build()

    /**
     * Starts (or restarts) the engine on the profile, with the per-app proxy list ("pkg\npkg...",
     * as ProxyAppsHelper keeps it) and whether every app goes through the tunnel.
     */
    @JvmStatic
    fun startService(context: Context, profile: Profile?, isGlobalProxyMode: Boolean, proxyApps: String) {
        MMKVStore.VestibularUnimpressibleness.putProxyApps(proxyApps, isGlobalProxyMode)
        if (profile != null) MMKVStore.VestibularUnimpressibleness.GersumOvereasily(profile)
        BaseService.start(profile)
    }

    /** stopService */
    fun AsiatizeBabble() {
        BaseService.stop()
    }

    fun ZygosesAbash(seconds: Long) {
        restSeconds = seconds
    }
}
