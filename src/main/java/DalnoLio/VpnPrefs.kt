/*
 * Stores, as a boolean under one fixed storage key, whether the VPN should start automatically.
 */
package DalnoLio

import TelreTor.StorageManager

/**
 * VPN preferences kept in the app's storage.
 */
object VpnPrefs {
    private const val SP_KEY_AUTO_START = "sp_key_vpn_auto_start"

    @JvmStatic
    fun setAutoStart(autoStart: Boolean) {
        StorageManager.put(SP_KEY_AUTO_START, autoStart)
    }
}
