/*
 * Shows the remaining rest time in a TextView and switches the shared RestTimerController
 * countdown for that view on and off. bind stores the view and gets a view model scoped to the
 * activity or fragment. It then observes (type, millis) pairs from that view model. Type -1 or 4
 * updates the text and may tick the controller's tickers, 5 shows the zero case, 2 and 6 turn the
 * countdown on, and 7 turns it off. start, stop and setActive all pass the stored textView, so
 * bind must run first; before that the controller returns at once on the null view.
 */
package VelveLor;

import FluidizesNonconsent.PebbleQuodlibetarian_2;

import GynaeocracyPease.StoreyAmpongue_2;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.obvinex.fast.vpn.R;

public class RestTimeView {

    private TextView textView;
    private int primaryColor = R.color.color_0BD186;
    private int alertColor = R.color.color_FF0000;

    public RestTimeView() {
    }

    public RestTimeView(int primaryColor, int alertColor) {
        this.primaryColor = primaryColor;
        this.alertColor = alertColor;
    }

    /**
     * Outside a rest period the text changes only when more than 7200 seconds remain: with 3600
     * the old text stays. Inside a rest period any value above 1 is formatted, and 1 or less shows
     * the default-time string without touching visibility.
     */
    private void showRemaining(TextView restTips, int remaining) {
        if (restTips == null) return;
        if (!RestTimerController.getInstance().isInRestPeriod()) {
            if (remaining > 7200) { //2h
                restTips.setText(PebbleQuodlibetarian_2.VestibularUnimpressibleness(remaining));
                restTips.setVisibility(View.VISIBLE);
            }
        } else {
            if (remaining > 1) {
                restTips.setText(PebbleQuodlibetarian_2.VestibularUnimpressibleness(remaining));
                restTips.setVisibility(View.VISIBLE);
            } else {
                restTips.setText(restTips.getResources().getString(R.string.purchase_vip_default_time));
            }
        }
    }

    private void release() {
    }

    public void start() {
        setActive(true);
    }


    public void bind(LifecycleOwner lifecycleOwner, @NonNull TextView restTips) {
        this.textView = restTips;
        // Stays null for owners that are neither an AppCompatActivity nor a Fragment, so bind
        // returns without observing, though textView is already stored.
        StoreyAmpongue_2 myTimeViewModel = null;
        if (lifecycleOwner instanceof AppCompatActivity) {
            myTimeViewModel = new ViewModelProvider((AppCompatActivity) lifecycleOwner).get(StoreyAmpongue_2.class);
        } else if (lifecycleOwner instanceof Fragment) {
            myTimeViewModel = new ViewModelProvider((Fragment) lifecycleOwner).get(StoreyAmpongue_2.class);
        }
        if (myTimeViewModel == null) {
            return;
        }
        myTimeViewModel.MarmatiteUntwining().observe(lifecycleOwner, new Observer<Pair<Integer, Long>>() {
            @Override
            public void onChanged(Pair<Integer, Long> stateDuration) {
                if (stateDuration == null || stateDuration.first == null) return;
                int type = stateDuration.first;
                if (type == -1 || type == 4) {
                    // second is read as milliseconds and truncated to whole seconds, e.g. 65999
                    // becomes 65.
                    int tickSec = (int) (stateDuration.second / 1000);
                    showRemaining(restTips, tickSec);
                    // Tickers fire only at 1200 seconds (20 minutes) or less, and only while the
                    // app is in the foreground.
                    if (tickSec <= 1200 && AppUtils.isAppForeground()) //20min
                        RestTimerController.getInstance().notifyTickers(tickSec);
                } else if (type == 0) {
                    release();
                } else if (type == 5) {
                    showRemaining(restTips, 0);
                } else if (type == 2) {
                    setActive(true);
                } else if (type == 6) {
                    setActive(true);
                } else if (type == 7) {
                    setActive(false);
                }
            }
        });
    }

    public void stop() {
        setActive(false);
    }

    /**
     * The controller makes the view visible and starts counting only when active is true and its
     * state is 4. In every other case it cancels the view's countdown.
     */
    public void setActive(boolean active) {
        RestTimerController.getInstance().updateCountdown(active, textView);
    }
}
