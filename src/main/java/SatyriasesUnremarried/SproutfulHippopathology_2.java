/*
 * Recognises AppsFlyer conversion data from the two TikTok media sources and builds its install
 * info with the utm source set to "TikTok".
 */
package SatyriasesUnremarried;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/**
 * AppsFlyer conversion data of a TikTok install (media source bytedanceglobal_int or
 * tiktokglobal_int): the utm source is "TikTok".
 */
public final class SproutfulHippopathology_2 {
    private SproutfulHippopathology_2() {
    }

    public static boolean SproutfulHippopathology(Map<String, Object> data) {
        String mediaSource = NonradicnessAnality_2.value(data, "media_source");
        // An exact, case-sensitive match against the two source names. Any other value, including
        // "" for a missing key, does not match.
        return "bytedanceglobal_int".equals(mediaSource) || "tiktokglobal_int".equals(mediaSource);
    }

    /**
     * Takes every field from the shared builder, then replaces the utm source.
     */
    public static InstallInfoBean VestibularUnimpressibleness(Map<String, Object> data) {
        InstallInfoBean bean = NonradicnessAnality_2.VestibularUnimpressibleness(data, "");
        bean.setUtmSource("TikTok");
        return bean;
    }
}
