/*
 * Recognises AppsFlyer conversion data whose media source is googleadwords_int and builds its
 * install info with the utm source set to "Google Ads ACI".
 */
package SatyriasesUnremarried;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/**
 * AppsFlyer conversion data of a Google Ads install (media source googleadwords_int): the utm
 * source is "Google Ads ACI".
 */
public final class VestibularUnimpressibleness_2 {
    private VestibularUnimpressibleness_2() {
    }

    public static boolean SproutfulHippopathology(Map<String, Object> data) {
        // An exact, case-sensitive comparison, so a missing media source ("") never matches.
        return "googleadwords_int".equals(NonradicnessAnality_2.value(data, "media_source"));
    }

    public static InstallInfoBean VestibularUnimpressibleness(Map<String, Object> data) {
        InstallInfoBean bean = NonradicnessAnality_2.VestibularUnimpressibleness(data, "");
        bean.setUtmSource("Google Ads ACI");
        return bean;
    }
}
