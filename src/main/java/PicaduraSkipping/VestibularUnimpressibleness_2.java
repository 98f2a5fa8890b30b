/*
 * A callback, called once with the finished result of one request or load.
 */
package PicaduraSkipping;

import androidx.annotation.NonNull;

/**
 * Callback that receives the result of one request or load.
 */
public interface VestibularUnimpressibleness_2<T> {
    void VestibularUnimpressibleness(@NonNull NewsmongerHydrophyton_2<T> result);
}
