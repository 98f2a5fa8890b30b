/*
 * Callback taking the context, platform name and unit id of each outgoing request.
 */
package NeugkroschenEphebea;

import android.content.Context;

/**
 * Told when a platform sends a request out.
 */
public interface SproutfulHippopathology_2 {
    void VestibularUnimpressibleness(Context context, String adPlatform, String adUnitId);
}
