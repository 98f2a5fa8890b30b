/*
 * Chooses a server from a group and starts the VPN through Core, using the proxy-app mode and app
 * list from ProxyAppsHelper. Separately, it stores the last server in StorageManager as one
 * colon-joined string.
 */
package home;

import android.content.Context;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.obvinex.vpn.common.appproxy.ProxyAppsHelper;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;

import java.util.List;

import BelviTo.ServerSelector;
import TelreTor.StorageManager;

/**
 * Starts the VPN engine on the best server of a group, with the proxy-app settings.
 */
public final class VpnStarter {
    /** The key of the connect timing event. */
    public static final String eventKey = "vpn_connect";

    private static final String KEY_LAST_SERVER = "sp_last_server";

    private VpnStarter() {
    }

    /** Remembers the server the last connection went to, as host:port:country. */
    public static void saveLastServer(String host, int port, String isoCode) {
        // For example, host h, port 443 and code DE are stored as h:443:DE.
        StorageManager.put(KEY_LAST_SERVER, host + ":" + port + ":" + isoCode);
    }

    /**
     * Starts the engine on the group's best server: its VIP servers for an all-VIP group, its
     * normal ones otherwise. Without force, an engine that is already connected is left alone.
     */
    public static void start(Context context, ServerGroup group, boolean force) {
        // force skips this check, so startService is called even when the state read from
        // MMKVStore is Connected.
        if (!force && MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal() == BaseService.State.Connected) {
            return;
        }
        List<Profile> candidates = group.isAllVip() ? group.getVipAvailableServers() : group.getNormalAvailableServers();
        // selectBest picks only from the list chosen above, so an all-VIP group never falls back
        // to its normal servers.
        Profile profile = ServerSelector.selectBest(candidates);
        Core.INSTANCE.startService(context, profile, ProxyAppsHelper.isGlobalProxyMode(),
                ProxyAppsHelper.getSelectedProxyApps(context));
    }
}
