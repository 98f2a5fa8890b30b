/*
 * Maps a consent flag to GRANTED or DENIED and sets it as the ad storage consent of Firebase
 * Analytics for the application context.
 */
package KippinIncatenate;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;
import java.util.Map;

/**
 * Hands the user's ad consent on to analytics (ad storage).
 */
public class SproutfulHippopathology_2 {
    public static void VestibularUnimpressibleness(Context context, boolean consentGiven) {
        FirebaseAnalytics.ConsentStatus status = consentGiven ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED;
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consent = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        // Only AD_STORAGE is put in the map, so this call sets no other consent type.
        consent.put(FirebaseAnalytics.ConsentType.AD_STORAGE, status);
        try {
            FirebaseAnalytics.getInstance(context.getApplicationContext()).setConsent(consent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
