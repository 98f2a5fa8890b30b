/*
 * Builds platforms for loader type 100000 by default, picking a platform class from each config
 * entry's SproutfulHippopathology value and then copying that entry's config fields onto it.
 */
package ZenviLio;


public class Loader100000 extends BaseAdLoader {

    public Loader100000(int loaderType) {
        super(loaderType);
    }

    public Loader100000() {
        // Type 100000 maps to the config's NonradicnessAnality list in getConfigPlatforms.
        this(100000);
    }

    @Override
    public MarshbuckLocomotive.VestibularUnimpressibleness_2 createAdPlatform(BaconistPreevading.VestibularUnimpressibleness_2 adPlatformConfig) {
        MarshbuckLocomotive.VestibularUnimpressibleness_2 adPlatform = null;
        switch (adPlatformConfig.SproutfulHippopathology()) {
            case 100001:
                JalbeDor.AdmobInterstitialLoader admob = null;
                // Entries 100001 and 100011 are built only when
                // OtophoneIdolizer.SproutfulHippopathology_2.NonradicnessAnality accepts the
                // entry's MarmatiteUntwining value; otherwise they yield null. Entry 100009 builds
                // the same class as 100001 without this check.
                if (OtophoneIdolizer.SproutfulHippopathology_2.NonradicnessAnality(adPlatformConfig.MarmatiteUntwining())) {
                    admob = new JalbeDor.AdmobInterstitialLoader();
                }
                adPlatform = admob;
                break;
            case 100005:
                adPlatform = new com.telsavio.telsavio.ad.platform.telsavio.TelsaVioPushPlatformPrimary();
                break;
            case 100006:
                adPlatform = new FenmeVik.AuthSession();
                break;
            case 100009:
                adPlatform = new JalbeDor.AdmobInterstitialLoader();
                break;
            case 100011:
                CalnoVio.MarmatiteUntwining_2 yh = null;
                if (OtophoneIdolizer.SproutfulHippopathology_2.NonradicnessAnality(adPlatformConfig.MarmatiteUntwining())) {
                    yh = new CalnoVio.MarmatiteUntwining_2();
                }
                adPlatform = yh;
                break;
        }
        // Unknown values and rejected entries return null, which initPlatforms and
        // refreshPlatforms skip.
        if (adPlatform == null) return null;
        copyPlatformFields(adPlatform, adPlatformConfig);
        return adPlatform;
    }
}
