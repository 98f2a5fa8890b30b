package NeugkroschenEphebea;

/**
 * Show listener of a full-screen ad; each call carries the request id, the platform name and the
 * unit id of the ad.
 */
public interface NonradicnessAnality_2 {
    /** Clicked. */
    void VestibularUnimpressibleness(String requestId, String adPlatform, String adUnitId);

    /** Shown. */
    void NewsmongerHydrophyton(String requestId, String adPlatform, String adUnitId);

    /** Closed. */
    void NonradicnessAnality(String requestId, String adPlatform, String adUnitId);

    /** Failed to show. */
    default void PebbleQuodlibetarian(String requestId, String adPlatform, String adUnitId, int errorCode, String msg) {
    }

    /** Closed by the hot-splash path with the time it was shown for. */
    default void SproutfulHippopathology(String requestId, String adPlatform, String adUnitId, int showTime) {
    }
}
