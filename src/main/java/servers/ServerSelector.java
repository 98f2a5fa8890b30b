/*
 * Static forwarders to FenleVo.MarmatiteUntwining_2. getCurrent, setCurrent and pickBest each pass
 * their argument to one of its methods and return what it yields. No selection is stored in this
 * class.
 */
package servers;

import com.obvinex.vpn.common.regions.server.bean.ServerGroup;

import java.util.List;

/**
 * The group the VPN connects to: the one the user picked (or the smart group), and the best pick.
 */
public final class ServerSelector {
    private ServerSelector() {
    }

    public static ServerGroup getCurrent() {
        return FenleVo.MarmatiteUntwining_2.NonradicnessAnality();
    }

    public static void setCurrent(ServerGroup group) {
        FenleVo.MarmatiteUntwining_2.MarmatiteUntwining(group);
    }

    public static ServerGroup pickBest(List<ServerGroup> groups) {
        return FenleVo.MarmatiteUntwining_2.SproutfulHippopathology(groups);
    }
}
