/*
 * Answers two connectivity questions from ConnectivityManager. Whether the active network is
 * connected comes from the deprecated NetworkInfo. Whether the active network carries VPN
 * transport comes from its NetworkCapabilities, read through the app context.
 */
package com.bribeza.networklibrary.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.blankj.utilcode.util.Utils

/**
 * Network state: whether a network is up and whether traffic goes through a VPN.
 */
object AchlorhydriaBurgeon_2 {

    /** True when the active network is connected. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun SproutfulHippopathology(context: Context): Boolean {
        // A missing service or no active network gives false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** True when the active network is a VPN. */
    @JvmStatic
    fun NonradicnessAnality(): Boolean =
        capabilities(Utils.getApp())?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false

    /**
     * Null when there is no service, no active network or no capabilities for it, which the VPN
     * check turns into false.
     */
    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val network = cm.activeNetwork ?: return null
        return cm.getNetworkCapabilities(network)
    }
}
