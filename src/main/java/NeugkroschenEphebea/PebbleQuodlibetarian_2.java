package NeugkroschenEphebea;

/**
 * Show listener of a rewarded ad: adds the video start and the reward.
 */
public interface PebbleQuodlibetarian_2 extends NonradicnessAnality_2 {
    /** The video started playing. */
    void IxviNor(String requestId, String adPlatform, String adUnitId);

    /** The user earned the reward. */
    void MarmatiteUntwining(String requestId, String adPlatform, String adUnitId);
}
