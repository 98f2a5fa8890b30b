/*
 * Defines the service event callbacks; CallbackDispatcher implements them to fan events out, and
 * ServiceViewModel implements them to post events into LiveData.
 */
package ZalveTix;

import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;

public interface ServiceListener {

    void trafficUpdated(Long aProfileId, TrafficStats aTrafficStats);

    /**
     * The new state comes as a typed BaseService.State, while the old state comes only as a
     * String.
     */
    void stateChanged(BaseService.State aState, String aOldState, String aConnectionName) ;

    void profileUpdated(com.github.shadowsocks.aidl.VestibularUnimpressibleness_2 aProfile);

    void profileNotFound();

    void trafficPersisted(Long aTrafficPersisted);

    void connectionChanged(boolean aConnectionChanged);

    void serviceDied();

}
