/*
 * Derives ad and VIP decisions from UserAuth restriction flags and holds no state of its own.
 * isAdEnabled is the base check that the VIP dialog, ad toggle and config URL all build on.
 */
package com.obvinex.vpn.common.ad

import NonratedForeacquaint.SproutfulHippopathology_2 as CozyAd
import BrileNex.AdInitializer
import JalvaRia.UrlConfig
import com.bribeza.base.auth.UserChannelChecker as UserAuth

object AdPolicy {
    private val TAG = AdPolicy::class.java.simpleName

    /**
     * 是否展示VIP
     */

    fun shouldShowVipDialog(): Boolean {
        // True only when ads are off and the locale is not limited, so an unrestricted user never
        // sees VIP.
        val showVip = !isAdEnabled() && !UserAuth.localeLimited
        return showVip
    }
    fun isAdEnabled(): Boolean {
        return UserAuth.isUnrestricted()
    }
    fun isUsageLimited(): Boolean {
        val isLimited = UserAuth.localeLimited || UserAuth.mccLimited
        return isLimited
    }
    fun isOldUser(): Boolean {
        val isOld = UserAuth.oldUserLimited
        return isOld
    }

    fun logAdRequest() {
        AdInitializer.setAdsEnabled(isAdEnabled())
    }

    /**
     * Ad-enabled users get the old or new config URL, depending on the CozyAd check. All others
     * get the low one.
     */
    fun configKey(): String {
        return if (isAdEnabled()) {
            if (CozyAd.NonradicnessAnality()) {
                UrlConfig.oldUserConfigUrl
            } else {
                UrlConfig.newUserConfigUrl
            }
        } else {
            UrlConfig.lowUserConfigUrl
        }
    }
}
