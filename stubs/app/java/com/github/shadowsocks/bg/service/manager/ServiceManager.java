/*
 * Stand-in for com.github.shadowsocks.bg.service.manager.ServiceManager of the shadowsocks-android
 * core module fork (never published): only PKG_NAME is called, the package the engine's service
 * processes are named after (the app's).
 */
package com.github.shadowsocks.bg.service.manager;

public final class ServiceManager {
    public static final String PKG_NAME = "com.obvinex.fast.vpn";

    private ServiceManager() {
    }
}
