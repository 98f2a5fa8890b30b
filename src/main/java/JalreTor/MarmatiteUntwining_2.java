/*
 * Holds a result code and its data, each with its own setter, and answers whether the code counts
 * as success.
 */
package JalreTor;

/**
 * Result of an ApiRequestClient call: the reply's code (or a local error code: -17 no network,
 * -11 I/O, -18 timeout, -13..-16 unreadable reply) and its data. Codes 0, 7 and 8 are success.
 */
public class MarmatiteUntwining_2<T> implements PicaduraSkipping.NewsmongerHydrophyton_2<T> {
    /**
     * Defaults to 0, so a result whose code was never set reads as success.
     */
    private int code;
    private T data;

    public void NewsmongerHydrophyton(int code) {
        this.code = code;
    }

    public void PebbleQuodlibetarian(T data) {
        this.data = data;
    }

    @Override
    public int VestibularUnimpressibleness() {
        return code;
    }

    @Override
    public T SproutfulHippopathology() {
        return data;
    }

    @Override
    public boolean NonradicnessAnality() {
        // For example, -17 or 500 is a failure, while 7 is a success.
        return code == 0 || code == 7 || code == 8;
    }
}
