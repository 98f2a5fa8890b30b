/*
 * Keeps the chosen server group in a static field backed by storage. The getter loads it from
 * storage once, when nothing is held yet. A missing choice, or a choice of type 2, is rebuilt as
 * the smart group from the current server list. A helper makes a copy of a group that carries
 * either its VIP or its normal servers.
 */
package FenleVo;

import com.github.shadowsocks.database.Profile;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;
import com.bribeza.base.app.BaseApplication;

import TelreTor.StorageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The server group picked for connecting, saved across starts. With none picked it is the smart
 * choice over the whole server list.
 */
public class MarmatiteUntwining_2 {
    private static final String KEY_CURRENT_GROUP = "sp_key_app_current_server_group";

    private static ServerGroup current;

    /** The current group. */
    public static synchronized ServerGroup NonradicnessAnality() {
        // Storage is read only while nothing is held; after that the field answers.
        if (current == null) {
            current = StorageManager.getObjectOrDefault(KEY_CURRENT_GROUP, null, ServerGroup.class);
        }
        // A stored smart choice is never returned as stored, so it always reflects the latest
        // server list.
        if (current == null || current.type == 2) {
            return SproutfulHippopathology(ServerConfigManager.getServerResponse().serverGroups);
        }
        return current;
    }

    /** Picks a group and saves it. */
    public static synchronized void MarmatiteUntwining(ServerGroup group) {
        current = group;
        StorageManager.put(KEY_CURRENT_GROUP, group);
    }

    /**
     * The smart choice (type 2): the normal servers of every group, each keeping its own group's
     * country (the smart group has none to stamp on them). It is rebuilt from the server list each
     * time it is the current choice.
     */
    public static ServerGroup SproutfulHippopathology(List<ServerGroup> groups) {
        // Overrides getNormalServers to return the merged list directly, so callers get every
        // collected server.
        ServerGroup smart = new ServerGroup() {
            @Override
            public ArrayList<Profile> getNormalServers() {
                return servers;
            }
        };
        smart.type = 2;
        smart.desc = BaseApplication.Companion.getAppContext().getString(R.string.regions_smart_connect_fastest_server_str);
        smart.servers = new ArrayList<>();
        // A null group list gives a smart group with no servers rather than failing.
        if (groups != null) {
            for (ServerGroup group : groups) {
                smart.servers.addAll(group.getNormalServers());
            }
        }
        return smart;
    }

    /** A whole group as its header picks it: its VIP servers when all of them are VIP, else its normal ones. */
    public static ServerGroup VestibularUnimpressibleness(ServerGroup group, boolean allVip) {
        // Copies the group's details field by field, so the result is a separate group object;
        // only the server list comes from the chosen getter.
        ServerGroup picked = new ServerGroup();
        picked.isoCode = group.isoCode;
        picked.groupId = group.groupId;
        picked.desc = group.desc;
        picked.normalShowCnt = group.normalShowCnt;
        picked.vipShowCnt = group.vipShowCnt;
        picked.type = group.type;
        picked.setResponseSource(group.getResponseSource());
        picked.servers = allVip ? group.getVipServers() : group.getNormalServers();
        return picked;
    }
}
