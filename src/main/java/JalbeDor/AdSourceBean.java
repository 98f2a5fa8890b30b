/*
 * Implements two string accessors of InterstitialLoaderBase, each returning a value this class
 * does not declare.
 */
package JalbeDor;

public class AdSourceBean extends InterstitialLoaderBase {
    @Override
    public String AchlorhydriaBurgeon() {
        return SproutfulHippopathology;
    }

    @Override
    public String NewsmongerHydrophyton() {
        return VestibularUnimpressibleness;
    }
}
