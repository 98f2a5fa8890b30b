/*
 * Computes four restriction flags (locale, MCC, non-Play install, old user) from a
 * UserAttributesConfig and device state, and tests whether utm source strings look like Google
 * Play. refresh stores the context and config, then runs each check in turn. A check only
 * evaluates when its label appears in config.limitLabels; otherwise it clears its flag. In debug
 * builds, a non-null debugState then forces the flag on or off. isUnrestricted combines the flags,
 * so it reflects the last refresh, and the private checks need the context that refresh sets.
 */
package com.bribeza.base.auth

import TelreTor.SpKeyConstants
import TelreTor.StorageManager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.bribeza.base.auth.bean.adlimit.UserAttributesConfig
import com.blankj.utilcode.util.AppUtils
import com.bribeza.networklibrary.common.util.DeviceUtil

import java.util.Locale

/**
 * The context is kept in a static object field, which is the case this lint warning covers.
 */
@SuppressLint("StaticFieldLeak")
object UserChannelChecker {

    private val tag = UserChannelChecker::class.java.simpleName
    private lateinit var context: Context
    /**
     * Starts as a default config so the utm source checks work before the first refresh; each
     * refresh replaces it.
     */
    private var config = UserAttributesConfig()

    /**
     * Each flag is written only by its check during refresh and keeps its value between refreshes.
     */
    var oldUserLimited = false
        private set

    var mccLimited = false
        private set

    var notGpInstall = false
        private set

    var localeLimited = false
        private set

    fun refresh(context: Context, config: UserAttributesConfig) {
        this.context = context
        this.config = config
        checkLocaleLimit()
        checkMccLimit()
        checkNotGpInstall()
        // checkOldUser also writes the first-open timestamp the first time it runs with its label
        // enabled.
        checkOldUser()
    }

    //数组包含
    private fun listContains(list: List<String>, value: String): Boolean {
        // Scans the whole list without stopping early. It returns true if any element equals
        // value, and false for an empty list; for example, ["CN"] with "CN" gives true.
        var isEquals = false
        for (i in list.indices) {
            if (TextUtils.equals(list[i], value)) {
                isEquals = true
            }
        }
        return isEquals
    }

    private fun checkLocaleLimit() {
        //国家检查
        if (config.limitLabels.contains(config.userLabel.forbiddenRegion.common.label)) {
            val listCountryCode = listOf("CN")
            val listLanguage = listOf("zh")
            val calendarTimezone = listOf<String>()
            // A null locale falls back to an empty country, which matches neither list here.
            var currentCountryCode = DeviceUtil.getLocale(context)?.country ?: ""
            var currentLanguage = DeviceUtil.getLanguage(context)
            var calendarTimezone2 = DeviceUtil.getLang(context)
            // Each match must be exact, such as country "CN" or language "zh"; any single match
            // sets the flag.
            if (listContains(listCountryCode, currentCountryCode)) {
                localeLimited = true
            }
            if (listContains(listLanguage, currentLanguage)) {
                localeLimited = true
            }
            if (listContains(calendarTimezone, calendarTimezone2)) {
                localeLimited = true
            }

            //debug状态，开启强制命中/强制不命中规则
            if (AppUtils.isAppDebug()) {
                // debugState is a nullable Boolean: true forces the flag, false clears it, and
                // null keeps the computed result.
                if (config.userLabel.forbiddenRegion.common.debugState == true) localeLimited = true
                else if (config.userLabel.forbiddenRegion.common.debugState == false) localeLimited = false
            }
        } else localeLimited = false
    }

    private fun checkMccLimit() {
        //Mcc检查
        if (config.limitLabels.contains(config.userLabel.limitRegion.common.label)) {
            val limitMcc = config.userLabel.limitRegion.rule.limitMcc
            val localMcc = DeviceUtil.getMcc(context)
            // An empty limitMcc list limits nobody; otherwise the device MCC must equal one entry
            // exactly.
            mccLimited = limitMcc.isNotEmpty() && listContains(limitMcc, localMcc)

            //debug状态，开启强制命中/强制不命中规则
            if (AppUtils.isAppDebug()) {
                if (config.userLabel.limitRegion.common.debugState == true) mccLimited = true
                else if (config.userLabel.limitRegion.common.debugState == false) mccLimited = false
            }

        } else mccLimited = false
    }

    fun isGpSource() = SelsaRen.VestibularUnimpressibleness_2.SislowetNonadhesive()

    private fun checkNotGpInstall() {
        //非GP安装检查
        if (config.limitLabels.contains(config.userLabel.notGpInstall.common.label)) {
            runCatching {
                val packageName = context.packageName
                // On API 30 (R) and above, the installer is taken from getInstallSourceInfo
                // instead, replacing the older call's result.
                var packageInstaller = context.packageManager.getInstallerPackageName(packageName)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val installSourceInfo = context.packageManager.getInstallSourceInfo(packageName)
                    packageInstaller = installSourceInfo.installingPackageName
                }

                // Defaults to limited; only the Play Store package com.android.vending clears the
                // flag, so a null or empty installer stays limited.
                notGpInstall = true  //不是通过GP渠道安装
                if (!TextUtils.isEmpty(packageInstaller)) {
                    if (packageInstaller == "com.android.vending") {
                        notGpInstall = false    //是通过GP安装的
                    }
                }
            }.getOrElse {
                // Any exception from the package manager is reported to Crashlytics and treated as
                // a non-Play install.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                    .recordException(it)
                notGpInstall = true
            }

            //debug状态，开启强制命中/强制不命中规则
            if (AppUtils.isAppDebug()) {
                if (config.userLabel.notGpInstall.common.debugState == true) notGpInstall = true
                else if (config.userLabel.notGpInstall.common.debugState == false) notGpInstall = false
            }
        } else notGpInstall = false
    }

    private fun checkOldUser() {
        //老用户检查
        if (config.limitLabels.contains(config.userLabel.oldUser.common.label)) {

            // A stored or default value of 0 marks the first run: the current time is recorded and
            // the user is not limited.
            if (StorageManager.getLong(
                    SpKeyConstants.homeFirstOpenTs,
                    0L
                ) == 0L
            ) {
                StorageManager.put(
                    SpKeyConstants.homeFirstOpenTs,
                    System.currentTimeMillis()
                )
                oldUserLimited = false
            } else {
                val firstEnterTime = StorageManager.getLong(
                    SpKeyConstants.homeFirstOpenTs,
                    -1L
                )
                // The limit is in days and depends on isGpSource. Calling toLong before
                // multiplying keeps the millisecond value from overflowing Int.
                val noGpLimitSpanDays =
                    if (isGpSource()) config.userLabel.oldUser.rule.gpSourceLimit else config.userLabel.oldUser.rule.notGpSourceLimit

                // For example, 3 days gives 3 × 86,400,000 = 259,200,000 ms, so a user first seen
                // at T is limited once now exceeds T + 259,200,000.
                oldUserLimited =
                    System.currentTimeMillis() > firstEnterTime + (noGpLimitSpanDays.toLong() * 24 * 60 * 60 * 1000)
            }

            //debug状态，开启强制命中/强制不命中规则
            if (AppUtils.isAppDebug()) {
                if (config.userLabel.oldUser.common.debugState == true) oldUserLimited = true
                else if (config.userLabel.oldUser.common.debugState == false) oldUserLimited = false
            }
        } else oldUserLimited = false

    }

    /**
     * True only when all four flags from the last refresh are false.
     */
    fun isUnrestricted() = !localeLimited && !mccLimited && !notGpInstall && !oldUserLimited

    fun isGpUtmSource(utmSource: String): Boolean {
        // With no configured list, this falls back to case-insensitive substring checks for
        // organic or google-play; for example, "Google-Play" lowercases and matches.
        if (config.gpUtmSource.isEmpty()) return utmSource.lowercase(Locale.getDefault())
            .contains("organic") || utmSource.lowercase(Locale.getDefault())
            .contains("google-play")

        // Configured entries are matched as substrings of the lowercased source without being
        // lowercased themselves.
        if (config.gpUtmSource.any { utmSource.lowercase(Locale.getDefault()).contains(it) })
            return true

        return false
    }

    fun isGpUtmSourceProbable(utmSource: String): Boolean {
        // Uses a separate list whose fallback also accepts empty and not%20set, the URL-encoded
        // form of "not set".
        if (config.gpUtmSourceProbability.isEmpty()) return utmSource.lowercase(Locale.getDefault())
            .contains("organic")
                || utmSource.lowercase(Locale.getDefault()).contains("google-play")
                || utmSource.lowercase(Locale.getDefault()).contains("empty")
                || utmSource.lowercase(Locale.getDefault()).contains("not%20set")

        if (config.gpUtmSourceProbability.any { utmSource.lowercase(Locale.getDefault()).contains(it) })
            return true

        return false
    }
}
