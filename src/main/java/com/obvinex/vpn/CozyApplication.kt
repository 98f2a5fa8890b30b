/*
 * Initializes the VPN application when its process starts. onCreate runs initApp, which does base
 * setup, then branches on whether this is the main process, then configures the Shadowsocks Core
 * and auth in every process. Only the main process initializes storage and Firebase and registers
 * a foreground/background listener that shows the hot splash and records leave time. Core also
 * supplies the WorkManager configuration and is refreshed on each configuration change.
 */
package com.obvinex.vpn

import ZalvaNia.DebugConfig
import GynaeocracyPease.AppInitializer
import PriviVo.Logger
import DalnoLio.VpnPrefs
import JalvaVia.ActivityLifecycleRegistrar
import JalvaVia.HotSplashManager
import BrireLor.InstallCallbackRegistrar
import TelreTor.StorageManager

import android.app.Activity
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ProcessUtils
import com.obvinex.fast.vpn.R
import com.obvinex.vpn.common.ad.AdManager
import com.obvinex.vpn.tool.SplashActivity
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.google.firebase.analytics.FirebaseAnalytics
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.AuthState
import com.bribeza.base.auth.BaseAuthManager
import com.telsavio.telsavio.activity.BaseActivity
import com.bribeza.networklibrary.initializer.YoloRepositoryHttpInitializer

/**
 * Application 配置
 */
class CozyApplication : BaseApplication(), androidx.work.Configuration.Provider {

    /**
     * Aliases the Core singleton so that configureCore and workManagerConfiguration both go
     * through it.
     */
    private val core = Core
    val shadowsocksConnection = ShadowsocksConnection(true)

    companion object {
        val TAG = CozyApplication::class.java.simpleName
    }

    /**
     * 启动前的基础初始化（日志、调试、网络、广告、统计）
     */
    private fun initBeforeStartup() {
        // Auto start is reset to false in every process on every start, before any other
        // initialization.
        VpnPrefs.setAutoStart(false)
        // 日志输出开关（false 关闭所有 Logger 输出）
        Logger.setEnabled(false)
        DebugConfig.instance().setDebugMode(true)

        // YoloNetwork：通过 androidx.startup 初始化网络库
        androidx.startup.AppInitializer.getInstance(this).initializeComponent(YoloRepositoryHttpInitializer::class.java)
        // 广告 SDK 初始化
        AdManager.init()
        InstallCallbackRegistrar.registerInstallCallback()

    }

    /**
     * 初始化完整的应用组件（主进程）
     */
    private fun initFullApp() {

        // 崩溃上报、Firebase 初始化
        try {
            // A throwable from any step here skips the remaining steps in this block, including
            // the consent setting, but lifecycle registration below still runs.
            StorageManager.getInstance(this)
            AppInitializer.init(applicationContext)
            com.google.firebase.FirebaseApp.initializeApp(this)
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            // 设置 Firebase 分析同意状态
            val consentMap = hashMapOf(
                FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED
            )
            // Both ad storage and analytics storage consent are set to granted.
            FirebaseAnalytics.getInstance(applicationContext).setConsent(consentMap)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // 应用前后台变化监听
        ActivityLifecycleRegistrar.register(
            this,
            object : ActivityLifecycleRegistrar.Listener {

                override fun onFirstActivityStarted(activity: Activity) {
                    Logger.d(TAG, "AppFrontBackHelper onFront")
                    // Runs again on every return to the foreground, this time with the Application
                    // as context.
                    AppInitializer.init(this@CozyApplication)
                    // SplashActivity, and any activity not deriving from BaseActivity, is neither
                    // tracked nor given the hot splash.
                    if (activity is BaseActivity && activity !is SplashActivity) {
                        MelbeRio.ActivityTracker.track(activity)
                        // The hot splash is shown only when Gate reports that nothing is currently
                        // showing.
                        if (!NonratedForeacquaint.Gate.isShowing()) {
                            HotSplashManager.showHotSplash(activity as AppCompatActivity, false)
                        }
                    }
                }

                override fun onAllActivitiesStopped() {
                    Logger.d(TAG, "AppFrontBackHelper onBack")
                    // Fires once all activities have stopped, marking the moment the app went to
                    // the background.
                    HotSplashManager.recordLeaveTime()
                }
            },
        )
        // Runs only in the main process, after the lifecycle listener is registered.
        initDeferred()
    }

    /** 配置 Shadowsocks Core */
    private fun configureCore() {
        // showDownloadFlag takes the login state once, when onCreate runs, so a later login does
        // not change it here.
        core.configure(
            themeResId = R.color.color_2A9272,
            iconDrawableId = R.mipmap.cozy_logo_foreground,
            iconDrawableMonochromeId = R.mipmap.cozy_ic_smart,
            notificationDrawableId = R.mipmap.cozy_logo,
            showDownloadStatistics = false,
            showDownloadFlag = AuthState.isLoggedIn(),
            bypassApiUrls = JalvaRia.ApiConfig.bypassApiUrls(),
            focusedColor = 47311,
            unFocusedColor = 12919,
        )
    }

    /** 初始化 Core、注册主 Activity、认证监听 */
    private fun initCoreAndAuth() {
        InstallCallbackRegistrar.registerInstallCallback()
        AdManager.init()
        // HomeActivity is registered as the main activity, under this package name.
        Core.setMainActivity(this, HomeActivity::class, packageName)
        configureCore()
        // Installed last, after Core has been configured.
        BaseAuthManager.install(JalmeVel.AuthManager.getInstance())
    }

    /**
     * 初始化应用
     */
    private fun initApp() {
        // 先做启动前初始化，然后按进程初始化
        initBeforeStartup()
        // initBeforeStartup has already run in both branches, and initCoreAndAuth runs after
        // either one.
        if (ProcessUtils.isMainProcess()) {
            initFullApp()
        } else {
            initMinimal()
        }
        // 无论主进程/子进程，均初始化 Core + 认证监听
        initCoreAndAuth()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Called after super, so Core re-reads the configuration on every configuration change.
        Core.refreshConfig()
    }

    override fun onCreate() {
        // super runs first, so BaseApplication's setup comes before initApp.
        super.onCreate()
        // 所有初始化在主线程中进行
        initApp()
    }

    /**
     * The getter has no backing field, so Core builds the configuration again on each access.
     */
    override val workManagerConfiguration: androidx.work.Configuration get() = core.workConfiguration()

    /**
     * 最小化初始化（非主进程）
     */
    private fun initMinimal() {
    }

    /**
     * 延迟初始化
     */
    private fun initDeferred() {
    }

}
