/*
 * Gives the app-specific external cache folder of the context. It can be null when external
 * storage isn't available.
 */
package HydrochlorateInconsequently;

import android.content.Context;

import java.io.File;

/**
 * Storage locations of the disk cache.
 */
public final class CacheDirs {
    private CacheDirs() {
    }

    /** The app's cache folder on external storage. */
    public static File externalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }
}
