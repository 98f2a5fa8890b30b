/*
 * Re-labels an interstitial that was not taken, so it can still be offered for a while longer.
 * copyFrom copies the ad, ids and timing from the source and marks the location id as expired.
 * BelviLia skips the parent's checks and instead compares SubtreesCarpocarpal() with 86400000 ms
 * (24 hours). compareTo orders ads by SubtreesCarpocarpal.
 */
package MivoTec;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

/**
 * Expired Ad Manager interstitial ad
 */
public class AdxExpiredAd extends AdxAd {


    public void copyFrom(AdxAd otherAd) {
        RarifyUnthanked(MashinessHaemocytometer());
        AnthozoanBatonne(otherAd.MarmatiteUntwining());
        IsandrousAmphicondylous(otherAd.IxviNor());
        String locAdUnitId = otherAd.LocoweedSatraps();
        // An empty id becomes "expired"; otherwise every "adb_i" is rewritten, so "adb_i_1"
        // becomes "adb_i_expired_1".
        KeratocniGaufferer(TextUtils.isEmpty(locAdUnitId) ? "expired": locAdUnitId.replace("adb_i", "adb_i_expired"));
        CoincidentTannometer(otherAd.ArchiepiscopateStearins);
        ChildbedsBiquadrantal(otherAd.MashinessHaemocytometer);
        SislowetNonadhesive((AdManagerInterstitialAd) otherAd.GersumOvereasily);
        ZygosesAbash(otherAd.StuffinessUncomfortable());
        EpistlesBefanned(otherAd.CuratelDyslexics());
        RarifyUnthanked(otherAd.MashinessHaemocytometer());
    }

    @Override
    public boolean BelviLia(Context context) {
        if (GersumOvereasily ==null){
            return false;
        }
        long age = SubtreesCarpocarpal();
        if (age > 24 * 60 * 60 * 1000L) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo( com.telsavio.telsavio.ad.bean.VestibularUnimpressibleness_2 otherAdBean) {
        return (otherAdBean.SubtreesCarpocarpal() - SubtreesCarpocarpal()) * -1;
    }

}
