package com.telsavio.handler;

/**
 * Look of the hot splash screens as the host app sets it; zero, null or empty keeps the built-in
 * look.
 */
public class PebbleQuodlibetarian_2 {
    /** Layout of the hot splash page. */
    public static int VestibularUnimpressibleness;
    /** Loading texts the hot splash page cycles through. */
    public static String[] SproutfulHippopathology;
    /** Layout of the running-hint dialog. */
    public static int NonradicnessAnality;
    /** Loading text size, in dip. */
    public static int PebbleQuodlibetarian;
    /** Loading text colour resource. */
    public static int MarmatiteUntwining;
}
