package NeugkroschenEphebea;

import android.content.Context;

/**
 * Load listener of an ad platform: a loaded ad bean or a failed request.
 */
public interface VestibularUnimpressibleness_2 {
    /** A platform failed to fill: name, unit id, error code, message, domain. */
    void SproutfulHippopathology(Context context, String adPlatform, String adUnitId, int errorCode, String msg, String domain);

    /** A platform loaded an ad: the bean, the platform name and its type code. */
    void VestibularUnimpressibleness(Context context, com.telsavio.telsavio.ad.bean.BaseAdBean adBean, String adPlatform, int adType);
}
