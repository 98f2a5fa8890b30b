/*
 * Stand-in for an Action object of the shadowsocks-android core module fork (never published),
 * under the name the app calls it: VestibularUnimpressibleness (the object's instance) and its
 * VestibularUnimpressibleness(), the intent action of the launcher shortcut that toggles the VPN.
 */
package com.github.shadowsocks.utils;

import com.github.shadowsocks.Core;

public final class VestibularUnimpressibleness_2 {
    public static final VestibularUnimpressibleness_2 VestibularUnimpressibleness = new VestibularUnimpressibleness_2();

    private VestibularUnimpressibleness_2() {
    }

    public String VestibularUnimpressibleness() {
        return Core.getPackageName() + ".action.TOGGLE";
    }
}
