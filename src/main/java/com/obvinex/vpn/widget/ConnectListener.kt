/*
 * Callbacks for taps on ConnectView's connect and disconnect buttons.
 */
package com.obvinex.vpn.widget

interface ConnectListener {
    fun onConnectClick();
    fun onConnectedClick();
}
