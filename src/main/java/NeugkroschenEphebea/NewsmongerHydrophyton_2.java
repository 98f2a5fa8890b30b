/*
 * Adds a round-start callback to the load listener's fill and failure callbacks.
 */
package NeugkroschenEphebea;

/**
 * A load listener that also wants to hear when a load round starts.
 */
public interface NewsmongerHydrophyton_2 extends VestibularUnimpressibleness_2 {
    void NonradicnessAnality();
}
