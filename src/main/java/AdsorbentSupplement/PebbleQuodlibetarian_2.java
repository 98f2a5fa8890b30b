/*
 * Starts the "+time" cooldown and drives it through ViewTracker, which calls back each 1000 ms
 * with the time left on the label. Each callback is turned into whole seconds and forwarded to the
 * connect-time box's cooldown listeners; the end callback becomes the box's end notice.
 */
package AdsorbentSupplement;

import android.view.View;
import android.widget.TextView;

import WellaLio.SproutfulHippopathology_2;
import WellaLio.ViewTracker;

/**
 * Runs the "+time" cooldown on its label: the cooldown lasts until endTime (ViewTracker.now()'s
 * clock), ticking each second to the connect-time box's listeners.
 */
public final class PebbleQuodlibetarian_2 {

    private static final PebbleQuodlibetarian_2 INSTANCE = new PebbleQuodlibetarian_2();

    private PebbleQuodlibetarian_2() {
    }

    public static PebbleQuodlibetarian_2 SproutfulHippopathology() {
        return INSTANCE;
    }

    public void SubtreesCarpocarpal(TextView label, long endTime) {
        final NewsmongerHydrophyton_2 box = NewsmongerHydrophyton_2.NewsmongerHydrophyton();
        // Sets the end time before tracking starts, so the ready check is already false when the
        // first tick arrives.
        box.startCooldown(endTime);
        ViewTracker.getInstance().trackView(label, endTime, 1000L, new SproutfulHippopathology_2.NonradicnessAnality_2() {
            @Override
            public void SproutfulHippopathology(View view, long remainMillis) {
                // Rounds up, so 2001 ms left shows as 3 seconds and the last partial second still
                // reads 1.
                box.tick((int) ((remainMillis + 999) / 1000));
            }

            @Override
            public void VestibularUnimpressibleness(View view) {
                box.end();
            }
        });
    }
}
