/*
 * Carries the landing URL, platform type and creative id of a clicked ad. It is Serializable, so
 * it can go into an Intent extra for the browser screen to read.
 */
package PorogamousNarial;

import java.io.Serializable;

/**
 * What the in-app ad browser is opened for: the landing URL, the ad's platform type and creative id.
 */
public class SproutfulHippopathology_2 implements Serializable {
    private String landingUrl;
    private String platformType;
    private String creativeId;

    public void NonradicnessAnality(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void NewsmongerHydrophyton(String platformType) {
        this.platformType = platformType;
    }

    public void SproutfulHippopathology(String creativeId) {
        this.creativeId = creativeId;
    }
}
