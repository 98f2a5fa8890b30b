package OpacateEchiniform;

/**
 * The screen that hosts the chat functions (set on and read from ChatFunctionManager).
 */
public interface VestibularUnimpressibleness_2 {
    /** The content-check failure dialog's remove-limit button: the host lifts the limit it shows. */
    void VestibularUnimpressibleness();
}
