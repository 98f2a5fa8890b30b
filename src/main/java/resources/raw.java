/*
 * Integer identifiers for raw resources, kept as static final constants; installcall is assigned
 * in the static initializer, so it is not a compile-time constant.
 */
package resources;

public final class raw {
    public static final int base_zzxy = 2131689472;
    public static final int firebase_common_keep = 2131689473;
    public static final int installcall;
    public static final int keep = 2131689475;
    public static final int qr = 2131689476;
    public static final int zz = 2131689478;
    public static final int zz123 = 2131689479;
    public static final int zz_fb = 2131689480;

    static {
        installcall = 2131689474;
    }
}
