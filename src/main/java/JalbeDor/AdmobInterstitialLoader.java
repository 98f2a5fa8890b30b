/*
 * Concrete interstitial loader whose two overrides return the inherited fields
 * SproutfulHippopathology and VestibularUnimpressibleness unchanged.
 */
package JalbeDor;

/**
 *
 * <p>Admob插页广告加载器
 */
public class AdmobInterstitialLoader extends InterstitialLoaderBase {

    @Override
    public String AchlorhydriaBurgeon() {
        return SproutfulHippopathology;
    }

    @Override
    public String NewsmongerHydrophyton() {
        return VestibularUnimpressibleness;
    }
}
