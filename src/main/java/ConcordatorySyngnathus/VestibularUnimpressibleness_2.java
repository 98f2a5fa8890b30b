package ConcordatorySyngnathus;

/**
 * Callback a pending platform request registers under its unit id; its owner adds the result
 * methods it needs.
 */
public interface VestibularUnimpressibleness_2 {
}
