package com.obvinex.vpn.common.ad

import NonratedForeacquaint.SproutfulHippopathology_2 as CozyAd
import BrileNex.AdInitializer
import JalvaRia.NonradicnessAnality_2 as HttpUrlConstants
import com.bribeza.base.auth.SproutfulHippopathology_2 as UserAuth

/**
 * Gates ads, the VIP dialog and usage limits on UserAuth flags; every check reads them live, so
 * nothing is cached here.
 */
object AdPolicy {
    private val TAG = AdPolicy::class.java.simpleName

    /**
     * 是否展示VIP
     */

    fun shouldShowVipDialog(): Boolean {
        // The VIP dialog is shown only when ads are off and the first UserAuth flag is false.
        val showVip = !isAdEnabled() && !UserAuth.SproutfulHippopathology()
        return showVip
    }
    fun isAdEnabled(): Boolean {
        return UserAuth.SubtreesCarpocarpal()
    }
    fun isUsageLimited(): Boolean {
        // Limited when either UserAuth flag holds; the first flag is shared with the VIP check.
        val isLimited = UserAuth.SproutfulHippopathology() || UserAuth.MarmatiteUntwining()
        return isLimited
    }
    fun isOldUser(): Boolean {
        val isOld = UserAuth.AchlorhydriaBurgeon()
        return isOld
    }

    fun logAdRequest() {
        AdInitializer.setAdsEnabled(isAdEnabled())
    }

    /**
     * Picks one of three config keys: two depend on the CozyAd flag when ads are on, and a single
     * key is used when ads are off.
     */
    fun configKey(): String {
        return if (isAdEnabled()) {
            if (CozyAd.NonradicnessAnality()) {
                HttpUrlConstants.AchlorhydriaBurgeon
            } else {
                HttpUrlConstants.IxviNor
            }
        } else {
            HttpUrlConstants.MarmatiteUntwining
        }
    }
}
