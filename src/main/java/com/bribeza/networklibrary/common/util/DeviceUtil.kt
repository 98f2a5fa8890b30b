/*
 * Collects device fields from system services, settings and the screen, each returning "" rather
 * than null when the value is missing. MCC and MNC both come from the operator string.
 * Locale-based values use the first configured locale.
 */
package com.bribeza.networklibrary.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.io.File
import java.util.Locale

/**
 * Device fields that the requests carry.
 */
object DeviceUtil {

    /** The Android id, or "" when there is none. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The advertising id; blocking, so callers run it off the main thread. "" when unavailable. */
    @JvmStatic
    fun getGaid(context: Context): String =
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull() ?: ""

    /** Mobile country code of the network operator, "" when unknown. */
    @JvmStatic
    fun getMcc(context: Context): String = operator(context).let { if (it.length >= 3) it.substring(0, 3) else "" }

    /** Mobile network code of the network operator, "" when unknown. */
    @JvmStatic
    fun getMnc(context: Context): String = operator(context).let { if (it.length > 3) it.substring(3) else "" }

    /** Language and region of the device, e.g. "en_US". */
    @JvmStatic
    fun getLang(context: Context): String {
        val locale = getLocale(context)
        // Example: language "en" with country "US" gives "en_US"; a locale with no country ends in
        // an underscore, as in "en_".
        return locale.language + "_" + locale.country
    }

    /** The device's first locale. */
    @JvmStatic
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

    /** Language code of the device, e.g. "en". */
    @JvmStatic
    fun getLanguage(context: Context): String = getLocale(context).language

    /** Screen size in pixels, "width x height". */
    @JvmStatic
    fun getResolution(): String = "${ScreenUtils.getScreenWidth()}x${ScreenUtils.getScreenHeight()}"

    /** Seconds since the epoch. */
    @JvmStatic
    fun timestamp(): Long = System.currentTimeMillis() / 1000

    /** Whether an su binary is present. */
    @JvmStatic
    fun isRooted(context: Context): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }

    /**
     * getMcc takes the first three characters and getMnc the rest. For example, "12345" gives
     * "123" and "45", a three-character string gives an MCC and an empty MNC, and anything shorter
     * gives "" for both.
     */
    private fun operator(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // No telephony service, or a null operator, gives "", and so empty MCC and MNC.
        return tm?.networkOperator ?: ""
    }
}
