/*
 * Switches connection-dependent features on or off based on the stored connection state, and
 * reports the current server profile along with that outcome. It also runs the two launch
 * sequences. reportConnection reads a profile and a state through MMKVStore and flips ChannelGate
 * and ConnectState together. It then forwards host, ISO code, port, weight, city, ISP, appChannel,
 * appVersion and the first-connection flag. Both start sequences call reportConnection partway
 * through, so the two static strings are read at that moment.
 */
package MelbeRio;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.telsavio.handler.ConnectState;
import com.bribeza.base.auth.BaseAuthManager;

public class ConnectionLauncher {

    public static void reportConnection() {
        // The profile is fetched before the state check and dereferenced in both branches, so a
        // null profile throws NullPointerException whatever the state.
        Profile profile = MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness();
        // Only BaseService.State.Connected takes this branch. Any other state value goes to the
        // else branch and reports false.
        if (MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal() == BaseService.State.Connected) {
            ZalvaNia.ChannelGate.setEnabled(true);
            ConnectState.NewsmongerHydrophyton(true);
            // This region code is fixed. It does not follow profile.getIsoCode(), which is only
            // forwarded in the report.
            ConnectState.PebbleQuodlibetarian("US");
            // The ratio list is refreshed from the txt2img aspect ratios only when connected. A
            // disconnected report leaves the previous list in place.
            com.bribeza.chat.conversation.RatioItemStore.INSTANCE.replaceItems(
                FenleVo.NewsmongerHydrophyton_2.MarmatiteUntwining()
                    .NewsmongerHydrophyton().getAspectRatio().getTxt2img());
            // Port and weight go through String.valueOf, so port 8388 is sent as "8388". The final
            // argument carries the connected flag.
            BenshiExtensionalism.VestibularUnimpressibleness_2.VestibularUnimpressibleness(
                profile.getHost(),
                profile.getIsoCode(),
                String.valueOf(profile.getRemotePort()),
                String.valueOf(profile.getWeight()),
                profile.getCity(),
                profile.getIsp(), appChannel, appVersion,
                isFirstConnection(),
                true);
        } else {
            ZalvaNia.ChannelGate.setEnabled(false);
            ConnectState.NewsmongerHydrophyton(false);
            BenshiExtensionalism.VestibularUnimpressibleness_2.VestibularUnimpressibleness(
                profile.getHost(),
                profile.getIsoCode(),
                String.valueOf(profile.getRemotePort()),
                String.valueOf(profile.getWeight()),
                profile.getCity(),
                profile.getIsp(), appChannel, appVersion,
                isFirstConnection(), false);
        }
    }

    /**
     * Nothing in this class assigns appVersion or appChannel. Until other code sets them, they are
     * null and are forwarded as null.
     */
    public static String appVersion;

    public static String appChannel;

    public static boolean isFirstConnection() {
        // A missing key reads as 0, so stored counts of 0 and 1 both count as a first connection,
        // while a count of 2 returns false.
        return TelreTor.StorageManager.getInt("sp_key_app_user_connect_count", 0) <= 1;
    }

    /**
     * Hot-start sequence. The steps match initColdStart, but the order differs. Here the install
     * setters take 1125 before the context, and reportConnection runs before the
     * ZalvaNia call. The PriviVo call also comes before auth. Keep each
     * sequence as it is, unless the dependencies between these calls are known.
     */
    public static void initWarmStart(Activity activity) {
        com.bribeza.base.install.InstallState.recordOpen();
        com.bribeza.base.install.InstallState.setVersionCode(1125);
        com.bribeza.base.install.InstallState.startAttribution(activity.getApplicationContext());
        com.obvinex.vpn.common.ad.AdPolicy.INSTANCE.logAdRequest();
        reportConnection();
        ZalvaNia.ChatFunctionManager.getInstance().enable();
        OtophoneIdolizer.AchlorhydriaBurgeon_2.GersumOvereasily(activity.getApplicationContext(), null);
        // auth
        BaseAuthManager.Companion.getAuthManager().requestVisitorLogin();
        NonratedForeacquaint.SproutfulHippopathology_2.VestibularUnimpressibleness(activity.getApplicationContext());
        NonratedForeacquaint.SproutfulHippopathology_2.SproutfulHippopathology(activity.getApplication());
        // The scene key is the only difference between this interstitial load and the one in
        // initColdStart, which passes "ad_scenes_cold_enter".
        MiveTia.InterstitialAdManager.loadInterstitial(activity.getApplicationContext(), "ad_scenes_hot_enter");
        // The server config request is issued before the connection test. Both receive the
        // application context rather than the activity.
        FenleVo.ServerConfigManager.requestServerConfig(activity.getApplicationContext(), true, null);
        FenleVo.ServerConfigManager.testConnections(activity.getApplicationContext());
    }


    /**
     * Cold-start sequence. It uses the same calls as initWarmStart with a different order. The
     * context is set before the value 1125, and ZalvaNia runs before reportConnection.
     * Auth also starts before the PriviVo call.
     */
    public static void initColdStart(@NonNull Activity activity) {
        com.bribeza.base.install.InstallState.recordOpen();
        com.bribeza.base.install.InstallState.startAttribution(activity.getApplicationContext());
        com.bribeza.base.install.InstallState.setVersionCode(1125);
        com.obvinex.vpn.common.ad.AdPolicy.INSTANCE.logAdRequest();
        ZalvaNia.ChatFunctionManager.getInstance().enable();
        reportConnection();
        // auth
        BaseAuthManager.Companion.getAuthManager().requestVisitorLogin();
        OtophoneIdolizer.AchlorhydriaBurgeon_2.GersumOvereasily(activity.getApplicationContext(), null);
        NonratedForeacquaint.SproutfulHippopathology_2.VestibularUnimpressibleness(activity.getApplicationContext());
        NonratedForeacquaint.SproutfulHippopathology_2.SproutfulHippopathology(activity.getApplication());
        MiveTia.InterstitialAdManager.loadInterstitial(activity.getApplicationContext(), "ad_scenes_cold_enter");
        FenleVo.ServerConfigManager.requestServerConfig(activity.getApplicationContext(), true, null);
        FenleVo.ServerConfigManager.testConnections(activity.getApplicationContext());
    }

}
