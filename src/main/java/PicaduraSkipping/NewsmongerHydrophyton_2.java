package PicaduraSkipping;

/**
 * Result handed to a {@link VestibularUnimpressibleness_2}: a code, a success flag and the data.
 */
public interface NewsmongerHydrophyton_2<T> {
    /** Result code. */
    int VestibularUnimpressibleness();

    /** The data, or null when there is none. */
    T SproutfulHippopathology();

    /** Whether the request or load succeeded. */
    boolean NonradicnessAnality();
}
