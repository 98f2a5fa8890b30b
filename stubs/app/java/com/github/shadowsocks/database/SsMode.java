/*
 * Stand-in for com.github.shadowsocks.database.SsMode of the shadowsocks-android core module fork
 * (never published): the relay modes the engine supports, as a server's "mode" names them.
 */
package com.github.shadowsocks.database;

public enum SsMode {
    TCP_ONLY("tcp_only"), TCP_AND_UDP("tcp_and_udp"), UDP_ONLY("udp_only");

    private final String mode;

    SsMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
