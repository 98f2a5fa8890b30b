/*
 * Stand-in for an Action object of the shadowsocks-android core module fork (never published),
 * under the name the app calls it: VestibularUnimpressibleness (the object's instance) and its
 * PebbleQuodlibetarian(), the intent action that opens the main activity Core was given.
 */
package com.github.shadowsocks;

public final class NewsmongerHydrophyton_2 {
    public static final NewsmongerHydrophyton_2 VestibularUnimpressibleness = new NewsmongerHydrophyton_2();

    private NewsmongerHydrophyton_2() {
    }

    public String PebbleQuodlibetarian() {
        return Core.getPackageName() + ".action.MAIN";
    }
}
