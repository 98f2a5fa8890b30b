/*
 * Holds the AddConnectTimeItemView that home hands in through bindView and calls its onResume from
 * init and from each onStart. init also registers a listener with AdsorbentSupplement that shows
 * TimeUnFinishVideoDialogFragment unless the activity is finishing. An activity lifecycle observer
 * removes that same listener in onDestroy.
 */
package home;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obvinex.vpn.dialog.time.TimeUnFinishVideoDialogFragment;
import com.obvinex.vpn.gottime.AddConnectTimeItemView;

/**
 * Home's connect-time box (AddConnectTimeItemView): keeps it, hands it out to ask for time, brings
 * its cooldown label up to date whenever home is shown, and shows the unfinished-video dialog on
 * home while home lives.
 */
public class ConnectTimeController {

    private AddConnectTimeItemView timeView;

    public void bindView(Activity activity, AddConnectTimeItemView view) {
        timeView = view;
    }

    public void init(Activity activity) {
        final FragmentActivity host = (FragmentActivity) activity;
        // The listener is kept in a final local so the observer below removes the very instance
        // that was added.
        final AdsorbentSupplement.NewsmongerHydrophyton_2.UnfinishedVideoListener listener = () -> {
            // A finishing activity is skipped, so the dialog is not put on a host that is going
            // away.
            if (!host.isFinishing()) {
                new TimeUnFinishVideoDialogFragment().show(host.getSupportFragmentManager(),
                        TimeUnFinishVideoDialogFragment.class.getSimpleName());
            }
        };
        AdsorbentSupplement.NewsmongerHydrophyton_2.NewsmongerHydrophyton().addUnfinishedVideoListener(listener);
        host.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                AdsorbentSupplement.NewsmongerHydrophyton_2.NewsmongerHydrophyton().removeUnfinishedVideoListener(listener);
            }
        });
        refresh();
    }

    public void onStart(Activity activity) {
        refresh();
    }

    /**
     * Does nothing until bindView has supplied a view.
     */
    public void refresh() {
        if (timeView != null) {
            timeView.onResume();
        }
    }

    public AddConnectTimeItemView getTimeManager() {
        return timeView;
    }
}
