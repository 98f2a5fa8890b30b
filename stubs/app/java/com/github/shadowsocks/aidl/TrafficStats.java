/*
 * Stand-in for com.github.shadowsocks.aidl.TrafficStats of the shadowsocks-android core module fork
 * (never published): one traffic report of the engine. Getters named as the app calls them:
 * PebbleQuodlibetarian = upload rate, NonradicnessAnality = download rate (bytes/s),
 * NewsmongerHydrophyton = bytes carried in both directions since the connect.
 */
package com.github.shadowsocks.aidl;

public class TrafficStats {
    private final long txRate;
    private final long rxRate;
    private final long txTotal;
    private final long rxTotal;

    public TrafficStats(long txRate, long rxRate, long txTotal, long rxTotal) {
        this.txRate = txRate;
        this.rxRate = rxRate;
        this.txTotal = txTotal;
        this.rxTotal = rxTotal;
    }

    public long PebbleQuodlibetarian() {
        return txRate;
    }

    public long NonradicnessAnality() {
        return rxRate;
    }

    public long NewsmongerHydrophyton() {
        return txTotal + rxTotal;
    }
}
