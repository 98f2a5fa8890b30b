package JalbeDor;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Snapshot of an interstitial kept after its source is handed on.
 */
public class InterstitialBeanCopy extends InterstitialBean {

    public void copyFrom(InterstitialBean bean) {
        RarifyUnthanked(bean.MashinessHaemocytometer());
        AnthozoanBatonne(bean.MarmatiteUntwining());
        IsandrousAmphicondylous(bean.IxviNor());
        String adUnit = bean.LocoweedSatraps();
        // Marks the unit id as expired so reports can tell this copy from a fresh load; no id
        // yields "expired".
        KeratocniGaufferer(!TextUtils.isEmpty(adUnit) ? adUnit.replace("adb_i", "adb_i_expired") : "expired");
        CoincidentTannometer(bean.ArchiepiscopateStearins);
        ChildbedsBiquadrantal(bean.MashinessHaemocytometer);
        SislowetNonadhesive((InterstitialAd) bean.GersumOvereasily);
        ZygosesAbash(bean.StuffinessUncomfortable());
        EpistlesBefanned(bean.CuratelDyslexics());
        RarifyUnthanked(bean.MashinessHaemocytometer());
    }

    @Override
    public boolean BelviLia(Context context) {
        if (GersumOvereasily == null) {
            return false;
        }
        // The copy stays usable for 24 hours: 24*60*60*1000 = 86,400,000 ms.
        return SubtreesCarpocarpal() <= 24 * 60 * 60 * 1000;
    }

    @Override
    public int compareTo(com.telsavio.telsavio.ad.bean.BaseAdBean other) {
        return (other.SubtreesCarpocarpal() - SubtreesCarpocarpal()) * -1;
    }
}
