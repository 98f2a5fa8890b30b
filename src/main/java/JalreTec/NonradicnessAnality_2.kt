/*
 * Sends "ud_ss_conn_info" analytics events built from the profile that MMKVStore returns, plus the
 * entrance and weight fields that callers set beforehand. VestibularUnimpressibleness stores the
 * start time and logs action 10, or action 14 once after NewsmongerHydrophyton is set.
 * SproutfulHippopathology logs whatever action it is given, and for action 13 it adds the time
 * since that stored start, so the start call has to come first.
 */
package JalreTec

import android.os.Bundle

import com.github.shadowsocks.preference.MMKVStore
import com.bribeza.base.app.BaseApplication

/*
 * Reports "ud_ss_conn_info" events describing the current connection profile.
 */

object NonradicnessAnality_2 {
    var NonradicnessAnality = ""
    /**
     * Start timestamp in epoch milliseconds. It stays 0 until VestibularUnimpressibleness runs, so
     * an action 13 sent before then measures its duration from the epoch.
     */
    private var SproutfulHippopathology: Long = 0
    var PebbleQuodlibetarian = 0
    /**
     * One-shot flag that the next VestibularUnimpressibleness call reads and clears.
     */
    var NewsmongerHydrophyton = false

    fun SproutfulHippopathology(action: Int) {
        val p = MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness()
        val bundle = Bundle()
        bundle.putString("ss_conn_entrance", NonradicnessAnality);
        bundle.putString("ss_ip", p.host)
        bundle.putInt("ss_port", p.remotePort)
        bundle.putString("ss_region", p.isoCode)
        bundle.putInt("ss_weight", PebbleQuodlibetarian)
        bundle.putLong(
            "ss_conn_speed",
            BelviTo.ServerSelector.scoreOf(p.formattedAddress)
        )

        // Action 13 also carries the seconds elapsed since the connection start was reported
        if (action == 13) {
            bundle.putInt(
                "ss_conn_duration",
                ((System.currentTimeMillis() - SproutfulHippopathology) / 1000).toInt()
            )
        }
        bundle.putInt("ss_conn_action", action)

        TalsaTix.Analytics.logEvent(
            BaseApplication.appContext,
            "ud_ss_conn_info",
            bundle
        )
    }

    fun VestibularUnimpressibleness() {
        // Set before logging so that a later action 13 measures from this call. For example, a
        // 5500 ms gap gives ss_conn_duration 5 after integer division.
        SproutfulHippopathology = System.currentTimeMillis()
        val p = MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness()
        val bundle = Bundle()
        bundle.putString("ss_conn_entrance", NonradicnessAnality);
        bundle.putString("ss_ip", p.host)
        bundle.putInt("ss_port", p.remotePort)
        bundle.putString("ss_region", p.isoCode)
        bundle.putInt("ss_weight", PebbleQuodlibetarian)
        bundle.putLong(
            "ss_conn_speed",
            BelviTo.ServerSelector.scoreOf(p.formattedAddress)
        )

        if (NewsmongerHydrophyton) {
            NewsmongerHydrophyton = false
            bundle.putInt("ss_conn_action", 14)
        } else {
            bundle.putInt("ss_conn_action", 10)
        }

        TalsaTix.Analytics.logEvent(
            BaseApplication.appContext,
            "ud_ss_conn_info",
            bundle
        )
    }
}
