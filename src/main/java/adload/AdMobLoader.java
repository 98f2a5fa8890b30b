/*
 * A stateless singleton that starts a banner load on the given AdView with a default request that
 * carries no extras.
 */
package adload;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads AdMob banners with a plain request.
 */
public final class AdMobLoader {
    public static final AdMobLoader INSTANCE = new AdMobLoader();

    private AdMobLoader() {
    }

    public void loadBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
