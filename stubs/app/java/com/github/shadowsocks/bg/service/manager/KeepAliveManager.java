/*
 * Stand-in for com.github.shadowsocks.bg.service.manager.KeepAliveManager of the shadowsocks-android
 * core module fork (never published), which keeps the VPN service's process alive. Here the engine
 * runs in the app's own process, so there is no service process to keep alive.
 */
package com.github.shadowsocks.bg.service.manager;

import android.content.Context;

public final class KeepAliveManager {
    public static final KeepAliveManager INSTANCE = new KeepAliveManager();

    private KeepAliveManager() {
    }

    public void startKeepAliveService(Context context) {
    }
}
