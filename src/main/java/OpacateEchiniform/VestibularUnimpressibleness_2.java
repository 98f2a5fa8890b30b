package OpacateEchiniform;

/**
 * The screen that hosts the chat functions (set on and read from ChatFunctionManager).
 */
public interface VestibularUnimpressibleness_2 {
}
