/*
 * Acts as a single process-wide fan-out point for service events. It implements ServiceListener
 * itself, and each callback forwards its arguments to every registered listener in the order they
 * were added. Listeners join with addListener and leave with removeListener. The copy-on-write
 * list lets any thread add or remove listeners while a dispatch is running.
 */
package ZalveTix;

import androidx.annotation.NonNull;

import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackDispatcher implements ServiceListener {
    /**
     * Each loop walks a snapshot, so a listener added or removed during a dispatch does not affect
     * it and cannot cause ConcurrentModificationException. An exception thrown by one listener
     * stops delivery to the ones after it.
     */
    private List<ServiceListener> listeners = new CopyOnWriteArrayList<>();

    private CallbackDispatcher() {
    }

    public static CallbackDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public void trafficUpdated(Long aProfileId, TrafficStats aTraffic) {
        for (ServiceListener listener : listeners) {
            listener.trafficUpdated(aProfileId, aTraffic);
        }
    }

    /**
     * Only the first matching entry is removed; a listener added twice still gets one call per
     * event.
     */
    public void removeListener(@NonNull ServiceListener aListener) {
        listeners.remove(aListener);
    }

    public void stateChanged(BaseService.State aNewState, String aOldState, String aConnectionName) {
        for (ServiceListener listener : listeners) {
            listener.stateChanged(aNewState, aOldState, aConnectionName);
        }
    }

    public void profileUpdated(com.github.shadowsocks.aidl.VestibularUnimpressibleness_2 aProfile) {
        for (ServiceListener listener : listeners) {
            listener.profileUpdated(aProfile);
        }
    }

    public void profileNotFound() {
        for (ServiceListener listener : listeners) {
            listener.profileNotFound();
        }
    }

    public void trafficPersisted(Long aProfileId) {
        for (ServiceListener listener : listeners) {
            listener.trafficPersisted(aProfileId);
        }
    }

    public void connectionChanged(boolean aIsConnectionEmpty) {
        for (ServiceListener listener : listeners) {
            listener.connectionChanged(aIsConnectionEmpty);
        }
    }

    public void serviceDied() {
        for (ServiceListener listener : listeners) {
            listener.serviceDied();
        }
    }

    public void addListener(@NonNull ServiceListener aListener) {
        // Duplicates are not checked, so adding the same listener twice makes it receive every
        // event twice.
        listeners.add(aListener);
    }

    private static class InstanceHolder {
        private static final CallbackDispatcher INSTANCE = new CallbackDispatcher();

        static CallbackDispatcher getInstance() {
            return INSTANCE;
        }
    }

}
