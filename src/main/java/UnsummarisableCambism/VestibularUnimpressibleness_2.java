/*
 * Fixed string keys under which an ad event's Bundle carries the VPN connection's host, country,
 * port, city, ISP and first-connect value. Being compile-time constants, they are inlined into
 * every caller.
 */
package UnsummarisableCambism;

/**
 * Bundle keys of the VPN connection values in ad events (BenshiExtensionalism.VestibularUnimpressibleness_2).
 */
public class VestibularUnimpressibleness_2 {
    public static final String VestibularUnimpressibleness = "vpn_host";
    public static final String SproutfulHippopathology = "vpn_country";
    public static final String NonradicnessAnality = "vpn_port";
    public static final String NewsmongerHydrophyton = "vpn_city";
    public static final String PebbleQuodlibetarian = "vpn_isp";
    public static final String MarmatiteUntwining = "vpn_first_connect";
}
