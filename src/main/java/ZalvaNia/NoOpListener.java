/*
 * Listener whose callback ignores the delivered value, usable where a listener is required but no
 * reaction is wanted.
 */
package ZalvaNia;

import PicaduraSkipping.NewsmongerHydrophyton_2;

import androidx.annotation.NonNull;

class NoOpListener implements PicaduraSkipping.VestibularUnimpressibleness_2<Object> {
    @Override
    public void VestibularUnimpressibleness(@NonNull NewsmongerHydrophyton_2<Object> r) {
        // do nothing
    }
}
