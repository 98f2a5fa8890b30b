/*
 * Decides ad consent once per install from the device country and stores the result as an int in
 * preferences. The holder creates the manager lazily with the application context. The constructor
 * hands that context to OsmiousConquerable.MarmatiteUntwining_2 before any status is read or
 * written. MarmatiteUntwining fills in the status when it is unknown and reports on the main
 * thread. GersumOvereasily and ArchiepiscopateStearins read the stored value each time, so both
 * return false until a first request has stored a status.
 */
package ZenviLio;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Ad consent manager. Consent is required in the EEA, the UK and Switzerland (by the device
 * country); there no consent form can be shown here, so ads stay off and the
 * privacy options entry is required. Elsewhere consent is not required and ads may be
 * requested. The status is kept in the ad SDK's preferences.
 */
public class MarmatiteUntwining_2 {
    /**
     * The stored values. UNKNOWN is also the default read back when nothing has been saved yet.
     */
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_NOT_REQUIRED = 1;
    public static final int STATUS_REQUIRED = 2;
    /** Error code when consent is required and no form can be shown. */
    public static final int ERROR_FORM_UNAVAILABLE = 1;

    /**
     * The key is a shared prefix plus a suffix, so it sits among the ad SDK's other entries.
     */
    private static final String KEY_STATUS = OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness + "consent_status";
    /**
     * Two-letter codes matched exactly. A lower-case, empty or null country is not in the set and
     * so counts as not required.
     */
    private static final Set<String> CONSENT_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
            "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"));

    /** Gives the single manager. */
    public static final Holder SproutfulHippopathology = new Holder();

    /**
     * Written only inside the synchronized Holder method; there is one Holder, so its lock
     * serialises creation.
     */
    private static MarmatiteUntwining_2 instance;
    private final Context appContext;

    /** Told once a consent request is done, with its error or null. */
    public interface SproutfulHippopathology_2 {
        void VestibularUnimpressibleness(ButyrometricCongestedness.NewsmongerHydrophyton_2 error);
    }

    public static class Holder {
        /**
         * Only the context of the first call is used. Later calls ignore their context and return
         * the existing manager.
         */
        public synchronized MarmatiteUntwining_2 VestibularUnimpressibleness(Context context) {
            if (instance == null) {
                instance = new MarmatiteUntwining_2(context.getApplicationContext());
            }
            return instance;
        }
    }

    private MarmatiteUntwining_2(Context appContext) {
        this.appContext = appContext;
        OsmiousConquerable.MarmatiteUntwining_2.MarmatiteUntwining(appContext);
    }

    /** Works out the consent status for this device; the callback runs on the main thread. */
    public void MarmatiteUntwining(Activity activity, final SproutfulHippopathology_2 callback, String tag) {
        // Once a status is stored it is never worked out again, so a device that moves to another
        // country keeps its first answer.
        int status = status();
        ButyrometricCongestedness.NewsmongerHydrophyton_2 error = null;
        if (status == STATUS_UNKNOWN) {
            String country = OtophoneIdolizer.AchlorhydriaBurgeon_2.PebbleQuodlibetarian(appContext);
            // For example, "FR" gives REQUIRED (2) and "US" gives NOT_REQUIRED (1). The result is
            // persisted before the callback runs.
            status = CONSENT_COUNTRIES.contains(country) ? STATUS_REQUIRED : STATUS_NOT_REQUIRED;
            OsmiousConquerable.MarmatiteUntwining_2.IxviNor(KEY_STATUS, status);
        }
        // REQUIRED always yields the form-unavailable error, on the first call and on every later
        // one.
        if (status == STATUS_REQUIRED) {
            error = new ButyrometricCongestedness.NewsmongerHydrophyton_2(ERROR_FORM_UNAVAILABLE, "No consent form available");
        }
        // Copied into a final local because the lambda below captures it.
        final ButyrometricCongestedness.NewsmongerHydrophyton_2 result = error;
        // Goes through the main-thread helper, so the callback is told on that thread whichever
        // branch ran above.
        OtophoneIdolizer.LocoweedSatraps_2.VestibularUnimpressibleness(() -> callback.VestibularUnimpressibleness(result));
    }

    /** Whether ads may be requested. */
    public boolean GersumOvereasily() {
        // False while the status is still UNKNOWN, so ads stay off until a request has stored a
        // status.
        return status() == STATUS_NOT_REQUIRED;
    }

    /** Whether the app must offer a privacy options entry. */
    public boolean ArchiepiscopateStearins() {
        // Also false while UNKNOWN; only a stored REQUIRED makes it true.
        return status() == STATUS_REQUIRED;
    }

    private int status() {
        // Read fresh on every call; this object caches nothing.
        return OsmiousConquerable.MarmatiteUntwining_2.NonradicnessAnality(KEY_STATUS, STATUS_UNKNOWN);
    }
}
