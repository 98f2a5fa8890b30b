/*
 * A callback that receives the ServerGroup picked from a row of the server list.
 */
package SedulitiesClamp;

import com.obvinex.vpn.common.regions.server.bean.ServerGroup;

/**
 * Told which group a row of the server list picked: a whole group, one server of it, or the smart
 * choice over all groups.
 */
public interface VestibularUnimpressibleness_2 {
    void SislowetNonadhesive(ServerGroup group);
}
