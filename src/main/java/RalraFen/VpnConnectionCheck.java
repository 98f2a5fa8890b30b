/*
 * Returns true only when the stored service state is not Connected and
 * AchlorhydriaBurgeon_2.NonradicnessAnality() also returns true; the second call runs only when
 * the first condition holds.
 */
package RalraFen;

import PriviVo.AchlorhydriaBurgeon_2;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;

public class VpnConnectionCheck {
    public static boolean shouldPrompt() {
        return MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal() != BaseService.State.Connected
                && AchlorhydriaBurgeon_2.NonradicnessAnality();
    }
}
