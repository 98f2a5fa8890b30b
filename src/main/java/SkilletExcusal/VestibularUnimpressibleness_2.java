/*
 * Gives the color resource id, not a resolved color value. Callers must resolve it against a
 * context.
 */
package SkilletExcusal;

/**
 * The status-bar colour of the SDK's screens.
 */
public final class VestibularUnimpressibleness_2 {
    private VestibularUnimpressibleness_2() {
    }

    public static int VestibularUnimpressibleness() {
        return com.telsavio.telsavio.R.color.color_2A9272;
    }
}
