/*
 * Each helper owns one RestTimeView. attach binds it to the activity's lifecycle and the label,
 * and update and pause then call its start and stop.
 */
package remaintime;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import VelveLor.RestTimeView;

/**
 * Shows the remaining connect time on a screen's label (RestTimeView): update runs its countdown,
 * pause stops it.
 */
public class RemainTimeViewHelper {

    private final RestTimeView restTimeView = new RestTimeView();

    public void attach(Activity activity, TextView label) {
        // The cast throws ClassCastException unless the activity is a LifecycleOwner, so attach
        // needs an AndroidX activity such as AppCompatActivity.
        restTimeView.bind((LifecycleOwner) activity, label);
    }

    public void update() {
        restTimeView.start();
    }

    public void pause() {
        restTimeView.stop();
    }
}
