/*
 * Keeps one shared instance whose SproutfulHippopathology field holds the host package name. The
 * field stays null until the static SproutfulHippopathology(Context) fills it from the application
 * context.
 */
package OtophoneIdolizer;

import android.content.Context;

/**
 * The host app's info; its package name goes out as "pkg" and as the utm source of house ads.
 */
public class MashinessHaemocytometer_2 {
    private static final MashinessHaemocytometer_2 INSTANCE = new MashinessHaemocytometer_2();

    /** Package name of the host app. */
    public String SproutfulHippopathology;

    public static MashinessHaemocytometer_2 VestibularUnimpressibleness() {
        return INSTANCE;
    }

    public static void SproutfulHippopathology(Context context) {
        INSTANCE.SproutfulHippopathology = context.getApplicationContext().getPackageName();
    }
}
