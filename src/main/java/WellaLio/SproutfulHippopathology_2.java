/*
 * Runs one main-thread tick loop per interval for a set of views, each counting down to its own
 * end time. Registration and removal are synchronized and can start or stop the loop. Each tick
 * sorts the entries under the lock and reposts itself while any remain. Observers are then called
 * outside the lock, so their work never holds it.
 */
package WellaLio;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One track of the ViewTracker: the views that share a tick interval (the track id, in ms). Each view
 * counts down to its own end time (the position it was tracked with, on ViewTracker.now()'s clock);
 * every tick hands the observer the milliseconds left, and the end is told once, after which the
 * view leaves the track.
 */
public class SproutfulHippopathology_2 {

    /** Told of a tracked view's countdown. */
    public interface NonradicnessAnality_2 {
        /** A tick, with the milliseconds left. */
        void SproutfulHippopathology(View view, long remainMillis);

        /** The end time was reached. */
        void VestibularUnimpressibleness(View view);
    }

    /**
     * One registration. The view is reached through a ViewKey, whose getView() may yield null; the
     * entry is then dropped without any callback.
     */
    private static final class Entry {
        final ViewKey key;
        final long endTime;
        final NonradicnessAnality_2 observer;

        Entry(View view, long endTime, NonradicnessAnality_2 observer) {
            this.key = new ViewKey(view);
            this.endTime = endTime;
            this.observer = observer;
        }
    }

    private final long interval;
    private final List<Entry> entries = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    /**
     * True while a tick is posted or pending, so a second loop is never posted. It is only read or
     * written under this object's lock.
     */
    private boolean running;

    public SproutfulHippopathology_2(long trackId) {
        this.interval = trackId;
    }

    /** Tracks the view until endTime; a view tracked again keeps only its new end and observer. */
    public synchronized void LocoweedSatraps(View view, long endTime, NonradicnessAnality_2 observer) {
        // Removing first keeps at most one entry per view, so tracking again replaces the entry
        // rather than adding a second one. It also sweeps entries whose view is gone.
        removeEntry(view);
        entries.add(new Entry(view, endTime, observer));
        // Only the first registration into an idle track posts a tick, and that tick runs at once
        // rather than after an interval. Later registrations join the running loop.
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    /** Stops the view's countdown without telling its observer. */
    public synchronized void PebbleQuodlibetarian(View view) {
        removeEntry(view);
    }

    /** Stops every countdown of this track. */
    public synchronized void NewsmongerHydrophyton() {
        entries.clear();
        // Dropping the pending callback and clearing the flag lets the next LocoweedSatraps
        // restart the loop with a fresh post.
        handler.removeCallbacks(tick);
        running = false;
    }

    private void removeEntry(View view) {
        // Walks backwards so that remove(i) does not shift the indices still to visit.
        for (int i = entries.size() - 1; i >= 0; i--) {
            View tracked = entries.get(i).key.getView();
            if (tracked == null || tracked == view) {
                entries.remove(i);
            }
        }
    }

    private void tick() {
        List<Entry> ended = new ArrayList<>();
        List<Entry> ticking = new ArrayList<>();
        // The clock is read once per tick, so every observer in the tick gets a remainder measured
        // from the same instant. For example, end time 5000 and now 3800 give 1200.
        long now = ViewTracker.now();
        synchronized (this) {
            // Walks backwards so removal keeps indices stable; add(0, …) then restores
            // registration order in both ended and ticking.
            for (int i = entries.size() - 1; i >= 0; i--) {
                Entry entry = entries.get(i);
                if (entry.key.getView() == null) {
                    entries.remove(i);
                } else if (now >= entry.endTime) {
                    entries.remove(i);
                    ended.add(0, entry);
                } else {
                    ticking.add(0, entry);
                }
            }
            // The loop ends itself once the track is empty. A later registration then sees running
            // false and posts again.
            running = !entries.isEmpty();
            if (running) {
                handler.postDelayed(tick, interval);
            }
        }
        // Observers run after the lock is released, so they may call back into this track. The
        // view is read again because it may have gone in the meantime.
        for (Entry entry : ticking) {
            View view = entry.key.getView();
            if (view != null) entry.observer.SproutfulHippopathology(view, entry.endTime - now);
        }
        // Ended entries were already removed, so each end is reported only once. The log line is
        // written even when the view is gone and its observer is skipped.
        for (Entry entry : ended) {
            View view = entry.key.getView();
            DebugLog.log("countdown ended " + entry.key.getId());
            if (view != null) entry.observer.VestibularUnimpressibleness(view);
        }
    }
}
