/*
 * Holds a settable success flag and data, and derives the result code from the flag. Fields start
 * as false and null, so a fresh instance reports failure with code -1 and no data.
 */
package PicaduraSkipping;

/**
 * A result whose success flag and data are set by the code that produced it.
 */
public class NonradicnessAnality_2<T> implements NewsmongerHydrophyton_2<T> {
    private boolean success;
    private T data;

    public void MarmatiteUntwining(boolean success) {
        this.success = success;
    }

    public void PebbleQuodlibetarian(T data) {
        this.data = data;
    }

    @Override
    public int VestibularUnimpressibleness() {
        // The code follows the flag alone: success gives 0, anything else gives -1.
        return success ? 0 : -1;
    }

    @Override
    public T SproutfulHippopathology() {
        return data;
    }

    @Override
    public boolean NonradicnessAnality() {
        return success;
    }
}
