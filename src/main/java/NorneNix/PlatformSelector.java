/*
 * Singleton BaseAdLoader built with code 900000 that maps a show-page code to its list of
 * configured platform items and turns each item into a platform object. getConfigPlatforms reads
 * the lists from the current config held by AdConfigManager. createAdPlatform switches on the
 * item's SproutfulHippopathology() code and passes the new object and the item to the inherited
 * copyPlatformFields.
 */
package NorneNix;

import JalbeDor.AdSourceBean;

import android.content.Context;

import java.util.List;

/**
 * 广告平台选择器
 */

public class PlatformSelector extends ZenviLio.BaseAdLoader {
    private static PlatformSelector instance;

    public static synchronized PlatformSelector getInstance() {
        if (instance == null) {
            instance = new PlatformSelector();
        }
        return instance;
    }

    private PlatformSelector() {
        super(900000);
    }

    @Override
    public void loadAd(Context context) {
        super.loadAd(context);
    }

    @Override
    public List<BaconistPreevading.VestibularUnimpressibleness_2> getConfigPlatforms(int showPage) {
        // A missing config yields null rather than an empty list, so callers must check for null.
        if (GarneRen.AdConfigManager.getInstance().getAdConfig() == null) {
            return null;
        }

        // Only 100000, 200000, 300000, 400000 and 700000 are mapped; any other page code, such as
        // 500000, gets null.
        switch (showPage) {
            case 100000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().NonradicnessAnality();
            case 200000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().NewsmongerHydrophyton();
            case 300000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().GersumOvereasily();
            case 400000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().IxviNor();
            case 700000:
                return GarneRen.AdConfigManager.getInstance().getAdConfig().MarmatiteUntwining();
            default:
                return null;
        }
    }

    @Override
    public MarshbuckLocomotive.VestibularUnimpressibleness_2 createAdPlatform(BaconistPreevading.VestibularUnimpressibleness_2 adItem) {
        MarshbuckLocomotive.VestibularUnimpressibleness_2 adPlatform = null;
        // There is no default branch, so an unmatched code such as 900002 leaves adPlatform null.
        switch (adItem.SproutfulHippopathology()) {
            case 900005:
                adPlatform = new com.telsavio.telsavio.ad.platform.telsavio.TelsaVioPushPlatformSecondary();
                break;
            case 900001:
                adPlatform = new AdSourceBean();
                break;
            case 900003:
                adPlatform = new CalnoVio.PebbleQuodlibetarian_2();
                break;
        }
        // Null goes back before copyPlatformFields, so that call only receives a built platform.
        if (adPlatform == null) {
            return null;
        }
        return copyPlatformFields(adPlatform, adItem);
    }
}
