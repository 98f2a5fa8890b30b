/*
 * Builds ad adapters for manager code 110000, reusing all of GersumOvereasily_2's cache and
 * request logic. createAdPlatform maps the creator's code to an adapter class and copies the
 * creator's settings onto it.
 */
package ZenviLio;


public class ArchiepiscopateStearins_2 extends GersumOvereasily_2 {
    public ArchiepiscopateStearins_2() {
        super(110000);
    }

    @Override
    public MarshbuckLocomotive.VestibularUnimpressibleness_2 createAdPlatform(BaconistPreevading.VestibularUnimpressibleness_2 creator) {
        MarshbuckLocomotive.VestibularUnimpressibleness_2 ad;
        // Codes 110001 and 110009 both build RewardedAdAdapter, but only 110001 first needs the
        // OtophoneIdolizer check on MarmatiteUntwining() to pass. Any other code yields null.
        switch (creator.SproutfulHippopathology()) {
            case 110001:
                if (!OtophoneIdolizer.SproutfulHippopathology_2.NonradicnessAnality(creator.MarmatiteUntwining())) {
                    return null;
                }
                ad = new AlviTor.RewardedAdAdapter();
                break;
            case 110004:
                ad = new MiveVel.ChannelAdapter();
                break;
            case 110006:
                ad = new FenmeVik.AuthSession();
                break;
            case 110009:
                ad = new AlviTor.RewardedAdAdapter();
                break;
            default:
                ad = null;
                break;
        }
        if (ad == null) {
            return null;
        }
        // Seven creator values are copied onto the adapter. This happens only for a non-null
        // adapter.
        ad.MashinessHaemocytometer(creator.MarmatiteUntwining());
        ad.BelviLia(creator.NewsmongerHydrophyton());
        ad.GersumOvereasily(creator.SproutfulHippopathology());
        ad.ArchiepiscopateStearins(creator.IxviNor());
        ad.CuratelDyslexics(creator.NonradicnessAnality());
        ad.StuffinessUncomfortable(creator.PebbleQuodlibetarian());
        ad.LocoweedSatraps(creator.VestibularUnimpressibleness());
        return ad;
    }
}
