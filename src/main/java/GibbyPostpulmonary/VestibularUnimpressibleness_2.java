/*
 * Returns the application's Resources for any context. An activity's own configuration overrides
 * therefore don't change the region names read from them.
 */
package GibbyPostpulmonary;

import android.content.Context;
import android.content.res.Resources;

/**
 * The resources the region names are read from: those of the application the context belongs to.
 */
public final class VestibularUnimpressibleness_2 {
    private VestibularUnimpressibleness_2() {
    }

    public static Resources PebbleQuodlibetarian(Context context) {
        return context.getApplicationContext().getResources();
    }
}
