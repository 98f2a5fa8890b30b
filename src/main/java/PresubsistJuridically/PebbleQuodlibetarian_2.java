/*
 * Logs the steps of the connect-time flow as analytics events. Every event carries a "source"
 * parameter taken from one shared static flag. Callers must set the flag before they report;
 * otherwise the events carry whatever value was set last.
 */
package PresubsistJuridically;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports the steps of the connect-time flow as analytics events, each with where the flow started
 * (the home box, or a notification/launch intent).
 */
public final class PebbleQuodlibetarian_2 {

    /** Whether the current time request came from outside the home box. */
    public static boolean VestibularUnimpressibleness;

    private PebbleQuodlibetarian_2() {
    }

    private static void report(Context context, String event) {
        Bundle params = new Bundle();
        // true gives source "launch" and false gives "home". A fresh Bundle per event keeps the
        // parameters of one event out of the next.
        params.putString("source", VestibularUnimpressibleness ? "launch" : "home");
        FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent(event, params);
    }

    /** The ad after the normal-time result. */
    public static void NonradicnessAnality(Context context) {
        report(context, "time_normal_result_ad");
    }

    /** The ad after the video-time result. */
    public static void MarmatiteUntwining(Context context) {
        report(context, "time_video_result_ad");
    }

    /** Normal time was granted. */
    public static void NewsmongerHydrophyton(Context context) {
        report(context, "time_normal_granted");
    }

    /** Normal time was asked for. */
    public static void SproutfulHippopathology(Context context) {
        report(context, "time_normal_request");
    }

    /** The rewarded video is about to show. */
    public static void PebbleQuodlibetarian(Context context) {
        report(context, "time_video_show");
    }

    /** The rewarded video closed. */
    public static void IxviNor(Context context) {
        report(context, "time_video_close");
    }
}
