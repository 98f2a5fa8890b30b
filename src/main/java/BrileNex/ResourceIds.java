/*
 * Holds constant integer resource ids that other code can refer to by name.
 */
package BrileNex;

public final class ResourceIds {
    public static final int base_zzxy = 2131689472;

    public static final int firebase_common_keep = 2131689473;
}
