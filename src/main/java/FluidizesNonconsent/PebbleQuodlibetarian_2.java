/*
 * Formats a count of seconds as connect-time text in four styles. Every method first clamps
 * negative input to 0, so -30 formats exactly like 0.
 */
package FluidizesNonconsent;

import java.util.Locale;

/**
 * Time texts of the connect-time views, from a number of seconds.
 */
public final class PebbleQuodlibetarian_2 {

    private PebbleQuodlibetarian_2() {
    }

    /** A countdown clock: 5400 gives "01:30:00". */
    public static String VestibularUnimpressibleness(int seconds) {
        int s = Math.max(0, seconds);
        // Hours are not wrapped at 24, so 90000 seconds gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Whole minutes: 600 gives "10 min". */
    public static String NonradicnessAnality(int seconds) {
        // Integer division drops the leftover seconds: 59 gives "0 min" and 119 gives "1 min".
        return Math.max(0, seconds) / 60 + " min";
    }

    /** Hours and minutes: 5400 gives "1h 30m", 1800 gives "30m", 7200 gives "2h". */
    public static String NewsmongerHydrophyton(int seconds) {
        int s = Math.max(0, seconds);
        int hours = s / 3600;
        int minutes = s / 60 % 60;
        // This check comes before the minutes check, so 0 seconds gives "0m", not "0h".
        if (hours == 0) return minutes + "m";
        if (minutes == 0) return hours + "h";
        return hours + "h " + minutes + "m";
    }

    /** The seconds as they are: 42 gives "42". */
    public static String PebbleQuodlibetarian(long seconds) {
        return String.valueOf(Math.max(0, seconds));
    }
}
