/*
 * Holds one load attempt for an ad unit key: the SDK loader, the ad once loaded, and the request
 * id of that ad. The registry queries it to tell loading from loaded, and the loader attaches its
 * AdLoader before asking it to send the request.
 */
package CalnoVio;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * @description:admob结构
 */
public class VestibularUnimpressibleness_2 {

    /**
     * Request id of the loaded ad; null until the success listener sets it.
     */
    private String key;
    private NativeAd nativeAd;
    private AdLoader adLoader;

    public void IxviNor(NativeAd ad) {
        this.nativeAd = ad;
    }

    public void MarmatiteUntwining(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    public void NewsmongerHydrophyton(AdRequest request) {
        if (adLoader == null || request == null) {
            return;
        }
        adLoader.loadAd(request);
    }

    public void PebbleQuodlibetarian(String key) {
        this.key = key;
    }

    public String VestibularUnimpressibleness() {
        return key;
    }

    public boolean NonradicnessAnality() {
        if (adLoader == null) {
            return false;
        }
        return adLoader.isLoading();
    }

    public boolean SproutfulHippopathology() {
        return nativeAd != null;
    }
}
