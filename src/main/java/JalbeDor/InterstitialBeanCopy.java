/*
 * A copy of an InterstitialBean that stays usable for a day instead of the refresh interval and
 * sorts by age.
 */
package JalbeDor;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialBeanCopy extends InterstitialBean {

    public void copyFrom(InterstitialBean bean) {
        setSortValue(bean.getSortValue());
        setPosId(bean.getPosId());
        setPlacementId(bean.getPlacementId());
        String adUnit = bean.getSourceName();
        // For example, the source "adb_i_top" becomes "adb_i_expired_top", and an empty source
        // becomes "expired".
        setSourceName(!TextUtils.isEmpty(adUnit) ? adUnit.replace("adb_i", "adb_i_expired") : "expired");
        setPriority(bean.priority);
        setLoadTime(bean.loadTime);
        setData((InterstitialAd) bean.data);
        setWeight(bean.getWeight());
        setSortIndex(bean.getSortIndex());
        setSortValue(bean.getSortValue());
    }

    @Override
    public boolean isLoaded(Context context) {
        if (data == null) {
            return false;
        }
        // That is 86,400,000 ms, and the base loaded check is skipped.
        return getElapsedMillis() <= 24 * 60 * 60 * 1000;
    }

    @Override
    public int compareTo(com.telsavio.telsavio.ad.bean.BaseAdBean other) {
        // This reduces to own elapsed minus other's, so fresher beans sort first.
        return (other.getElapsedMillis() - getElapsedMillis()) * -1;
    }
}
