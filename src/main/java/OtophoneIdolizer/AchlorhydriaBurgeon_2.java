/*
 * Gathers the device values the ad SDK sends. The advertising id is read once on the background
 * executor into a static field. Country, network code and locale are read again on every call.
 * NonradicnessAnality returns a non-empty id only after GersumOvereasily's read has succeeded.
 * GersumOvereasily's optional callback runs on the main thread after the read, whether or not the
 * read succeeded.
 */
package OtophoneIdolizer;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Locale;

/**
 * Device info for the ad SDK: country, mobile network code, language and the advertising id.
 */
public class AchlorhydriaBurgeon_2 {
    /**
     * Volatile, so a value written on the executor thread is seen by readers on other threads.
     */
    private static volatile String gaid = "";

    /** Reads the advertising id off the main thread; the callback (optional) runs when it is known. */
    public static void GersumOvereasily(Context context, Runnable onReady) {
        final Context appContext = context.getApplicationContext();
        CuratelDyslexics_2.SproutfulHippopathology().execute(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                // The id is stored only when tracking is not limited; otherwise the earlier value
                // stays, and that value is empty at first.
                if (info != null && !info.isLimitAdTrackingEnabled() && info.getId() != null) {
                    gaid = info.getId();
                }
            } catch (Throwable throwable) {
                // No Play services: the id stays empty.
            }
            if (onReady != null) {
                LocoweedSatraps_2.VestibularUnimpressibleness(onReady);
            }
        });
    }

    /** The advertising id, empty until read or when tracking is limited. */
    public static String NonradicnessAnality(Context context) {
        return gaid;
    }

    /** Upper-case country code: SIM, then network, then the locale. */
    public static String PebbleQuodlibetarian(Context context) {
        TelephonyManager tm = telephony(context);
        String country = null;
        if (tm != null) {
            country = tm.getSimCountryIso();
            if (TextUtils.isEmpty(country)) {
                country = tm.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // A SIM ISO of "gb" gives "GB". With empty SIM and network codes, the locale's country is
        // used instead, for example "US".
        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    /** Mobile network code of the operator, empty without one. */
    public static String MarmatiteUntwining(Context context) {
        TelephonyManager tm = telephony(context);
        String operator = tm == null ? null : tm.getNetworkOperator();
        // The first three characters are the country code and the rest is the network code, so
        // "12345" gives "45". A string of three characters or fewer gives an empty result.
        if (operator == null || operator.length() <= 3) {
            return "";
        }
        return operator.substring(3);
    }

    /** Language and country of the device locale, e.g. "en_US". */
    public static String IxviNor(Context context) {
        return Locale.getDefault().toString();
    }

    private static TelephonyManager telephony(Context context) {
        if (context == null) {
            return null;
        }
        return (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
