/*
 * Keeps install info and the referrer source in memory, loading each from StorageManager on
 * demand.
 */
package com.bribeza.networklibrary.common.util

import TelreTor.StorageManager
import com.bribeza.networklibrary.common.model.HttpInstallInfoBean

class InstallInfoCache {

    companion object {

        private var referrerUtmSource : String = ""

        private var installInfo: HttpInstallInfoBean? = null

        fun loadInstallInfo(): HttpInstallInfoBean? {
            // Reloads while the bean is missing or has an empty utmSource, so data saved later is
            // picked up.
            if (installInfo == null || installInfo?.utmSource.isNullOrEmpty()) {
                installInfo =
                    StorageManager.getObjectOrDefault("file_key_install_info", null, HttpInstallInfoBean::class.java)
            }
            return installInfo
        }

        fun loadReferrerUtmSource(): String {
            // Empty means not loaded, so an empty stored value is re-read on each call.
            if (referrerUtmSource.isNotEmpty()) {
                return referrerUtmSource
            }
            referrerUtmSource =
                StorageManager.getString("file_key_install_gp_referrer_utm_source", "")
            return referrerUtmSource
        }
    }
}
