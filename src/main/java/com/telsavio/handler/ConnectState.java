/*
 * The state lives in static volatile fields, so a value written on one thread is seen by readers
 * on other threads without locks. Each setter simply overwrites the old value. The region stays an
 * empty string until its setter is first called.
 */
package com.telsavio.handler;

/**
 * The VPN connection as the ad screens see it: connected or not, and the region of the server.
 */
public class ConnectState {
    private static volatile boolean connected;
    private static volatile String region = "";

    /** Sets whether the VPN is connected. */
    public static void NewsmongerHydrophyton(boolean isConnected) {
        connected = isConnected;
    }

    /** Whether the VPN is connected. */
    public static boolean NonradicnessAnality() {
        return connected;
    }

    /** Sets the region code of the connected server. */
    public static void PebbleQuodlibetarian(String regionCode) {
        region = regionCode;
    }
}
