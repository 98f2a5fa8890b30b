/*
 * Mirrors the shared coordinator's cooldown ticks and its end into LiveData for the connect-time
 * box. It does so from construction until the ViewModel is cleared.
 */
package IllegitimationTriskaidekaphobe;

import AdsorbentSupplement.NewsmongerHydrophyton_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The "+time" cooldown as the connect-time box shows it: the seconds left each tick, and its end.
 */
public class VestibularUnimpressibleness_2 extends ViewModel implements NewsmongerHydrophyton_2.CooldownListener {

    private final MutableLiveData<Boolean> ended = new MutableLiveData<>();
    private final MutableLiveData<Integer> secondsLeft = new MutableLiveData<>();

    public VestibularUnimpressibleness_2() {
        NewsmongerHydrophyton_2.NewsmongerHydrophyton().addCooldownListener(this);
    }

    /** True when the cooldown is over. */
    public LiveData<Boolean> IxviNor() {
        return ended;
    }

    /** Seconds left of the cooldown, each second. */
    public LiveData<Integer> MarmatiteUntwining() {
        return secondsLeft;
    }

    @Override
    public void onCooldownTick(int seconds) {
        // setValue works only on the main thread, so the coordinator must deliver ticks there.
        secondsLeft.setValue(seconds);
    }

    @Override
    public void onCooldownEnd() {
        // The seconds go to 0 before ended turns true, so a screen observing both shows 0 at the
        // end even if the last tick was higher.
        secondsLeft.setValue(0);
        // Nothing here resets ended to false, so after one end it stays true for this ViewModel's
        // lifetime.
        ended.setValue(true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this removal, the coordinator would keep calling a cleared ViewModel.
        NewsmongerHydrophyton_2.NewsmongerHydrophyton().removeCooldownListener(this);
    }
}
