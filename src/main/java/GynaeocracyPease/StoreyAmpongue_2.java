/*
 * Relays the rest timer's (state, milliseconds) pairs into LiveData for a screen. It listens to
 * the shared RestTimerController from construction until the ViewModel is cleared.
 */
package GynaeocracyPease;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import VelveLor.RestTimerController;

/**
 * The rest period's states (RestTimerController's publications: state and milliseconds) for a
 * screen. They are posted, so a state reaches the screen after the controller has finished the
 * step that published it.
 */
public class StoreyAmpongue_2 extends ViewModel implements RestTimerController.RestListener {

    private final MutableLiveData<Pair<Integer, Long>> states = new MutableLiveData<>();

    public StoreyAmpongue_2() {
        // This is paired with the removal in onCleared, so the controller singleton stops calling
        // a ViewModel whose screen is gone.
        RestTimerController.getInstance().addListener(this);
    }

    public LiveData<Pair<Integer, Long>> MarmatiteUntwining() {
        return states;
    }

    @Override
    public void onChange(Pair<Integer, Long> stateDuration) {
        // postValue accepts calls from any thread. If several pairs arrive before the main thread
        // runs, observers see only the last one.
        states.postValue(stateDuration);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        RestTimerController.getInstance().removeListener(this);
    }
}
