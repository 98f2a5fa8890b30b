/*
 * Concrete native-ad loader; its overrides return the inherited source label and ad unit key
 * fields.
 */
package CalnoVio;

public class PebbleQuodlibetarian_2 extends NonradicnessAnality_2 {

    @Override
    public String AchlorhydriaBurgeon() {
        return SproutfulHippopathology;
    }

    @Override
    public String NewsmongerHydrophyton() {
        return VestibularUnimpressibleness;
    }

}
