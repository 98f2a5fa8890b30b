/*
 * Builds platforms for loader type 200000, picking a platform class from each config entry's
 * SproutfulHippopathology value and returning it with that entry's config fields copied on.
 */
package ZenviLio;


import CalnoVio.PebbleQuodlibetarian_2;

public class Loader200000 extends BaseAdLoader {

    public Loader200000() {
        // Type 200000 maps to the config's NewsmongerHydrophyton list in getConfigPlatforms.
        super(200000);
    }

    @Override
    public MarshbuckLocomotive.VestibularUnimpressibleness_2 createAdPlatform(BaconistPreevading.VestibularUnimpressibleness_2 adPlatformConfig) {
        MarshbuckLocomotive.VestibularUnimpressibleness_2 adPlatform = null;
        switch (adPlatformConfig.SproutfulHippopathology()) {
            case 200001:
                JalbeDor.AdSourceBean admob = null;
                // Entries 200001 and 200011 are built only when
                // OtophoneIdolizer.SproutfulHippopathology_2.NonradicnessAnality accepts the
                // entry's MarmatiteUntwining value; otherwise they stay null.
                if (OtophoneIdolizer.SproutfulHippopathology_2.NonradicnessAnality(adPlatformConfig.MarmatiteUntwining())) {
                    admob = new JalbeDor.AdSourceBean();
                }
                adPlatform = admob;
                break;
            case 200005:
                adPlatform = new com.telsavio.telsavio.ad.platform.telsavio.TelsaVioPushPlatformSecondary();
                break;
            case 200006:
                adPlatform = new FenmeVik.AuthSession();
                break;
            case 200009:
                adPlatform = new JalbeDor.AdmobInterstitialLoader();
                break;
            case 200011:
                PebbleQuodlibetarian_2 yh = null;
                if (OtophoneIdolizer.SproutfulHippopathology_2.NonradicnessAnality(adPlatformConfig.MarmatiteUntwining())) {
                    yh = new PebbleQuodlibetarian_2();
                }
                adPlatform = yh;
                break;
        }
        // Null here covers both unknown values and rejected entries. Past this point both
        // arguments are non-null, so copyPlatformFields returns the same platform it was given.
        if (adPlatform == null) return null;

        return copyPlatformFields(adPlatform, adPlatformConfig);
    }
}
