/*
 * Stand-in for IShadowsocksService, the engine's binder interface in the shadowsocks-android core
 * module fork (never published), under the name the app calls it. Only getState is called: the
 * engine's state as an ordinal of bg.BaseService.State.
 */
package com.github.shadowsocks.aidl;

public interface VestibularUnimpressibleness_2 {
    int getState();
}
