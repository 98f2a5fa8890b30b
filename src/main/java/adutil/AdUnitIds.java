/*
 * A pure string check with no state.
 */
package adutil;

import android.text.TextUtils;

/**
 * Ad unit id checks.
 */
public class AdUnitIds {
    /** AdMob unit ids look like "ca-app-pub-<publisher>/<unit>". */
    public static boolean isAdMobUnitId(String unitId) {
        // A null or empty id fails first. For example, "ca-app-pub-1/2" passes and "ca-app-pub-1"
        // fails because it has no slash.
        return !TextUtils.isEmpty(unitId) && unitId.startsWith("ca-app-pub-") && unitId.contains("/");
    }
}
