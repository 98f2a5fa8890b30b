package HydrochlorateInconsequently;

import android.content.Context;

import java.io.File;

/**
 * Storage locations of the disk cache.
 */
public final class VestibularUnimpressibleness_2 {
    private VestibularUnimpressibleness_2() {
    }

    /** The app's cache folder on external storage. */
    public static File VestibularUnimpressibleness(Context context) {
        return context.getExternalCacheDir();
    }
}
