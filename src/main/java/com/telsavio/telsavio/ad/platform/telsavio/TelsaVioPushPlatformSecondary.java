/*
 * Concrete platform whose NewsmongerHydrophyton and AchlorhydriaBurgeon return inherited fields
 * VestibularUnimpressibleness and SproutfulHippopathology, matching TelsaVioPushPlatformPrimary.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

public class TelsaVioPushPlatformSecondary extends TelsaVioPushPlatform {

    @Override
    public String NewsmongerHydrophyton() {
        return VestibularUnimpressibleness;
    }

    @Override
    public String AchlorhydriaBurgeon() {
        return SproutfulHippopathology;
    }
}
