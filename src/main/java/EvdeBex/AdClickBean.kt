/*
 * Holds the cache id, platform type, unit id and scenes of one ad click as mutable strings.
 */
package EvdeBex

data class AdClickBean(
    var adCacheId: String = "",
    var adPlatformType: String = "",
    var adUnitId: String = "",
    var adScenes: String = ""
)
