/*
 * Recognises AppsFlyer conversion data flagged is_fb and builds its install info with the utm
 * source set to "Facebook".
 */
package SatyriasesUnremarried;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/**
 * AppsFlyer conversion data of a Facebook install (is_fb true): the utm source is "Facebook".
 */
public final class NewsmongerHydrophyton_2 {
    private NewsmongerHydrophyton_2() {
    }

    public static boolean SproutfulHippopathology(Map<String, Object> data) {
        // The value is compared as text, ignoring case. Boolean true and "TRUE" both match, while
        // a missing key becomes "" and does not match.
        return "true".equalsIgnoreCase(NonradicnessAnality_2.value(data, "is_fb"));
    }

    public static InstallInfoBean VestibularUnimpressibleness(Map<String, Object> data) {
        // Built with an empty fallback source, which the next line replaces with "Facebook" in
        // every case.
        InstallInfoBean bean = NonradicnessAnality_2.VestibularUnimpressibleness(data, "");
        bean.setUtmSource("Facebook");
        return bean;
    }
}
