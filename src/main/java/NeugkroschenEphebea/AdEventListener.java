/*
 * Each callback names the ad by cache id, platform type and unit id, so one listener can serve
 * several ads.
 */
package NeugkroschenEphebea;

/**
 * Shown, clicked and closed events of one ad.
 */
public interface AdEventListener {
    void onAdShown(String adCacheId, String adPlatformType, String adUnitId);

    void onAdClicked(String adCacheId, String adPlatformType, String adUnitId);

    void onAdClosed(String adCacheId, String adPlatformType, String adUnitId);
}
