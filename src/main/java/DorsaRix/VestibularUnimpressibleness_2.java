/*
 * Logs two show-side Firebase events. A request event records the scene and format a screen asked
 * for. A refusal event also records the reason and code. The class also holds a shared ErrorCode
 * constant that platforms compare load errors against to detect no-fill.
 */
package DorsaRix;

import android.content.Context;
import android.os.Bundle;

/**
 * Show requests of the ad managers and the reasons a show was refused; also the error code a
 * platform gives for "no ad to fill".
 */
public class VestibularUnimpressibleness_2 {
    /** The platforms' no-fill error code. */
    public static final ErrorCode VestibularUnimpressibleness = new ErrorCode(3);

    public static class ErrorCode {
        private final int code;

        /**
         * Package-private, so code outside this package can use the shared constant but cannot
         * build other codes.
         */
        ErrorCode(int code) {
            this.code = code;
        }

        public int VestibularUnimpressibleness() {
            return code;
        }
    }

    /** A screen asked for an ad of the format in a scene. */
    public static void SproutfulHippopathology(Context context, String scene, String adFormat) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_scenes", scene);
        bundle.putString("ad_format", adFormat);
        FirebaseLogger.logEvent(context, "ud_ad_show_request", bundle);
    }

    /** The show was refused: reason and code. */
    public static void NonradicnessAnality(Context context, String adFormat, String scene, String reason, int code) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_scenes", scene);
        bundle.putString("ad_format", adFormat);
        bundle.putString("reason", reason);
        bundle.putInt("code", code);
        FirebaseLogger.logEvent(context, "ud_ad_show_refused", bundle);
    }
}
