/*
 * Turns service events into LiveData for the UI to observe. At construction it registers an
 * anonymous listener with the shared CallbackDispatcher, and each callback posts its arguments to
 * one LiveData stream. The listener is removed in onCleared, so it receives events only while the
 * view model is alive. Observers read the streams through the getters.
 */
package ZalveTix;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;

import kotlin.Pair;
import kotlin.Triple;

public class ServiceViewModel extends AndroidViewModel {
    /**
     * The Triple holds the new state, the old state text and the connection name, in the order the
     * callback receives them.
     */
    private MutableLiveData<Triple<BaseService.State, String, String>> stateChanges =
            new MutableLiveData<>();
    private MutableLiveData<Pair<Long, TrafficStats>> trafficUpdates =
            new MutableLiveData<>();
    private MutableLiveData<Long> trafficPersisted =
            new MutableLiveData<>();
    private MutableLiveData<com.github.shadowsocks.aidl.VestibularUnimpressibleness_2> profileUpdates =
            new MutableLiveData<>();
    private MutableLiveData<Boolean> serviceDied =
            new MutableLiveData<>();
    private MutableLiveData<Boolean> profileNotFound =
            new MutableLiveData<>();
    private MutableLiveData<Boolean> connectionChanged =
            new MutableLiveData<>();


    /**
     * postValue is used because callbacks can arrive on any thread; values reach observers on the
     * main thread, and several posts made before that delivery collapse into the last one.
     */
    private ServiceListener listener = new ServiceListener() {

        @Override
        public void trafficUpdated(Long aProfileId, TrafficStats aTrafficStats) {
            trafficUpdates.postValue(new Pair<>(aProfileId, aTrafficStats));
        }

        @Override
        public void stateChanged(BaseService.State aNewState, String aOldState, String aConnectionName) {
            stateChanges.postValue(new Triple<>(aNewState, aOldState, aConnectionName));
        }

        @Override
        public void profileUpdated(com.github.shadowsocks.aidl.VestibularUnimpressibleness_2 aProfile) {
            profileUpdates.postValue(aProfile);
        }

        @Override
        public void serviceDied() {
            // TRUE is posted on every occurrence, and LiveData notifies observers even when the
            // value is unchanged. A later observer also receives the stored TRUE straight away.
            serviceDied.postValue(Boolean.TRUE);
        }

        @Override
        public void trafficPersisted(Long aTrafficPersisted) {
            trafficPersisted.postValue(aTrafficPersisted);
        }

        @Override
        public void connectionChanged(boolean aConnectionChanged) {
            connectionChanged.postValue(aConnectionChanged);
        }

        @Override
        public void profileNotFound() {
            profileNotFound.postValue(Boolean.TRUE);
        }

    };
    /**
     * Field initializers run after super and before the constructor body, so dispatcher and
     * listener are both set when addListener runs.
     */
    private CallbackDispatcher dispatcher = CallbackDispatcher.getInstance();

    public ServiceViewModel(@NonNull Application aApplication) {
        super(aApplication);
        this.dispatcher.addListener(listener);
    }

    public MutableLiveData<Triple<BaseService.State, String, String>> getStateChanges() {
        return stateChanges;
    }

    public MutableLiveData<Boolean> getServiceDied() {
        return serviceDied;
    }

    public MutableLiveData<Boolean> getProfileNotFound() {
        return profileNotFound;
    }

    public MutableLiveData<com.github.shadowsocks.aidl.VestibularUnimpressibleness_2> getProfileUpdates() {
        return profileUpdates;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The dispatcher is a singleton, and the anonymous listener holds a reference to this view
        // model, so without this removal the view model would stay reachable and keep posting
        // after it is cleared.
        this.dispatcher.removeListener(listener);
    }

    public MutableLiveData<Long> getTrafficPersisted() {
        return trafficPersisted;
    }

    public MutableLiveData<Pair<Long, TrafficStats>> getTrafficUpdates() {
        return trafficUpdates;
    }

    public MutableLiveData<Boolean> getConnectionChanged() {
        return connectionChanged;
    }

}
