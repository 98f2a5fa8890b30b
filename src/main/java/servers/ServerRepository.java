/*
 * A static pass-through that returns whatever ServerConfigManager.getServerResponse gives, so
 * callers get the list without touching ServerConfigManager.
 */
package servers;

import com.obvinex.vpn.common.regions.server.bean.ServerResponse;

import FenleVo.ServerConfigManager;

/**
 * The server list the app holds (from the server, the saved copy or the bundled one).
 */
public final class ServerRepository {
    private ServerRepository() {
    }

    public static ServerResponse getServerResponse() {
        return ServerConfigManager.getServerResponse();
    }
}
