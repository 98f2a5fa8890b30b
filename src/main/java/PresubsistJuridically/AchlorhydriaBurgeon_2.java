/*
 * Logs one analytics event, with no parameters, for each choice the user makes on the VPN screens.
 * Every public method sends a fixed event name through one private helper.
 */
package PresubsistJuridically;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports the user's choices on the VPN screens as analytics events.
 */
public final class AchlorhydriaBurgeon_2 {

    private AchlorhydriaBurgeon_2() {
    }

    /**
     * Firebase is reached through the application context, so a short-lived activity passed in is
     * not held. The null bundle logs the event without any parameters.
     */
    private static void report(Context context, String event) {
        FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent(event, null);
    }

    /** A server group was picked in the region list. */
    public static void VestibularUnimpressibleness(Context context) {
        report(context, "vpn_region_select");
    }

    /** The VIP-server video paid its reward. */
    public static void NewsmongerHydrophyton(Context context) {
        report(context, "vpn_vip_video_reward");
    }

    /** The "+video time" ad was shown. */
    public static void NonradicnessAnality(Context context) {
        report(context, "vpn_video_time_click");
    }

    /** Normal time was asked for. */
    public static void SproutfulHippopathology(Context context) {
        report(context, "vpn_normal_time_click");
    }
}
