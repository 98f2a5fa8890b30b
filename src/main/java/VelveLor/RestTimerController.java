/*
 * A single shared instance keeps the rest-period end time in storage, runs a one-second countdown
 * per view through ViewTracker, and sends (type, value) pairs to its listeners. The types
 * published here are -1 (end already passed), 4 (tick), 5 (countdown finished), 2 (rest already
 * beyond the threshold), 6 (new rest started) and 7 (stopped). The in-memory flag state is 4 after
 * checkRest, which is all isInRestPeriod checks; reset sets it to -1 and stop sets it to 7.
 * listeners is created on the first addListener, while tickers is a public field this class never
 * creates, and notifyTickers returns while it is null.
 */
package VelveLor;

import WellaLio.SproutfulHippopathology_2;
import WellaLio.ViewTracker;

import TelreTor.StorageManager;

import android.os.SystemClock;
import android.util.Pair;
import android.view.View;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.preference.MMKVStore;
import com.obvinex.vpn.common.ad.AdPolicy;

import home.HomeHelper;

import java.util.ArrayList;

public class RestTimerController {

    public ArrayList<Ticker> tickers;
    private ArrayList<RestListener> listeners;

    private int state;

    /**
     * endTime is compared with SystemClock.elapsedRealtime(), so it must be on that clock; if it
     * has passed, -1 is published and nothing is tracked.
     */
    private void startCountdown(View view, long endTime) {
        if (view == null) return;
        long next = endTime;
        if (SystemClock.elapsedRealtime() >= next) {  //The countdown end has already passed
            publish(new Pair<>(-1, 0L));
            return;
        }
        ViewTracker.getInstance().trackView(view, next, 1000L, new SproutfulHippopathology_2.NonradicnessAnality_2() {
            @Override
            public void SproutfulHippopathology(View view, long remainSeconds) {
                publish(new Pair<>(4, remainSeconds));
            }

            @Override
            public void VestibularUnimpressibleness(View view) {
                // The pending-stop flag is set before type 5 is published.
                HomeHelper.pendingStop = true;
                publish(new Pair<>(5, 0L));
            }
        });
    }

    /**
     * Cancels the countdown bound to the given view.
     */
    private void cancelCountdown(View view) {
        ViewTracker.getInstance().untrackView(view);
    }

    private static class InstanceHolder {
        /**
         * Class initialization creates the instance once, on the first getInstance call.
         */
        private static RestTimerController INSTANCE = new RestTimerController();
    }

    public static RestTimerController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * tickSec is not passed on; each ticker's tick runs in list order.
     */
    public void notifyTickers(Integer tickSec) {
        if (tickers == null) return;
        for (int i = 0; i < tickers.size(); i++) {
            Ticker l = tickers.get(i);
            l.tick();
        }
    }

    public interface Ticker {
        void tick();
    }

    public interface RestListener {
        void onChange(Pair<Integer, Long> stateDuration);
    }

    public void reset() {
        state = -1;
        ViewTracker.getInstance().clear();
    }

    public void stop() {
        state = 7;
        publish(new Pair<>(7, 0L));
    }

    /**
     * Turns the wall-clock remaining time into an end time by adding ViewTracker.now(): with 90000
     * ms left, the end is now plus 90000.
     */
    public void updateCountdown(boolean active, View view) {
        if (view == null) return;
        if (active && isInRestPeriod()) {
            long remainMillis = remainingRestMillis();
            view.setVisibility(View.VISIBLE);
            startCountdown(view, remainMillis + ViewTracker.now());
        } else {
            cancelCountdown(view);
        }
    }


    public void removeListener(RestListener listener) {
        if (listeners == null) return;
        listeners.remove(listener);
    }

    /**
     * The threshold is 30 minutes when usage is limited, otherwise 60 minutes. A stored remaining
     * time above it publishes 2. Otherwise, with showDialog, a new rest of that length starts from
     * now and replaces the shorter one: limited with 10 minutes left gives now plus 30 minutes.
     * state becomes 4 on every path.
     */
    public void checkRest(boolean showDialog) {
        if (AdPolicy.INSTANCE.isUsageLimited()) {
            if (remainingRestMillis() > 30 * 60 * 1000L) {
                publish(new Pair<>(2, 0L));
            } else if (showDialog) {
                startRestUntil(System.currentTimeMillis() + 1800000L);
            }
        } else {
            if (remainingRestMillis() > 60 * 60 * 1000L) {
                publish(new Pair<>(2, 0L));
            } else if (showDialog) {
                startRestUntil(System.currentTimeMillis() + 3600000L);
            }
        }
        state = 4;
    }

    /**
     * Clamped at 0, which is also the result when no end time is stored, since the stored default
     * is 0.
     */
    public long remainingRestMillis() {
        long rest = storedRestEndTime() - System.currentTimeMillis();
        return rest <= 0 ? 0 : rest;
    }

    public long storedRestEndTime() {
        return StorageManager.getLong("sp_key_app_connected_rest_time", 0L);
    }


    /**
     * Duplicates are kept, so a listener added twice gets each event twice; removeListener drops
     * one occurrence per call.
     */
    public void addListener(RestListener restlistener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(restlistener);
    }

    /**
     * millis is a wall-clock end time. It is stored before the remaining seconds are derived from
     * it, and type 6 is published last.
     */
    public void startRestUntil(long millis) {
        StorageManager.put("sp_key_app_connected_rest_time", millis);
        MMKVStore.VestibularUnimpressibleness.ArchiepiscopateStearins(true);
        Core.GersumOvereasily.ZygosesAbash(remainingRestMillis() / 1000);
        publish(new Pair<>(6, 0L));
    }

    /**
     * Listeners are called in the order they were added; with none registered, nothing happens.
     */
    public void publish(Pair<Integer, Long> stateDuration) {
        if (listeners == null) return;
        for (int i = 0; i < listeners.size(); i++) {
            RestListener l = listeners.get(i);
            l.onChange(stateDuration);
        }
    }

    public boolean isInRestPeriod() {
        return state == 4;
    }

    /**
     * Extends from the current end, not from now: with 5 minutes left, 600 seconds gives now plus
     * 15 minutes. If the rest has expired, the result is now plus the extension.
     */
    public void extendRest(long extendInSeconds) {
        startRestUntil(remainingRestMillis() + extendInSeconds * 1000 + System.currentTimeMillis());
    }
}
