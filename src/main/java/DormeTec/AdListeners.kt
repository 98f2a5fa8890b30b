/*
 * Builds an AdEventListener whose onAdShown passes the cache id, platform type and unit id to the
 * given action, while clicks and closes do nothing.
 */
package DormeTec

import NeugkroschenEphebea.AdEventListener

inline fun adListenerOf(crossinline action: (String, String, String) -> Unit): AdEventListener =
    object : AdEventListener {
        override fun onAdShown(adCacheId: String, adPlatformType: String, adUnitId: String) {
            action(adCacheId, adPlatformType, adUnitId)
        }

        override fun onAdClicked(adCacheId: String, adPlatformType: String, adUnitId: String) = Unit
        override fun onAdClosed(adCacheId: String, adPlatformType: String, adUnitId: String) = Unit
    }
