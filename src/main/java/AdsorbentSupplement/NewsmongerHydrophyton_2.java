/*
 * Process-wide hub for the connect-time box: credit requests, cooldown ticks and unfinished-video
 * notices all go out through the three listener lists. The two request methods post their work to
 * a main-looper handler after the given delay. Cooldown state is the single end time set by
 * startCooldown. Outside calls use PebbleQuodlibetarian_2's driver, which calls startCooldown,
 * tick and end. The lists are copy-on-write, so a listener may add or remove listeners while being
 * notified without breaking the loop in progress.
 */
package AdsorbentSupplement;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The connect-time box's state: the cooldown of the "+time" button (on ViewTracker.now()'s clock)
 * and the requests for credit, which wait for the ad they follow before the backend is asked. The
 * credit view model asks the backend; the reward view model shows the cooldown; home shows the
 * unfinished-video dialog.
 */
public final class NewsmongerHydrophyton_2 {

    /** Asks the backend for credit (the credit view model). */
    public interface RequestListener {
        void requestNormalTime();

        void requestVideoTime(boolean rewarded);
    }

    /** Told of the cooldown (the reward view model). */
    public interface CooldownListener {
        void onCooldownTick(int secondsLeft);

        void onCooldownEnd();
    }

    /** Told when a video was not watched to its end (home). */
    public interface UnfinishedVideoListener {
        void onVideoUnfinished();
    }

    private static final NewsmongerHydrophyton_2 INSTANCE = new NewsmongerHydrophyton_2();

    /**
     * Bound to the main looper, so every delayed request runs on the main thread whatever thread
     * posted it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<RequestListener> requestListeners = new CopyOnWriteArrayList<>();
    private final List<CooldownListener> cooldownListeners = new CopyOnWriteArrayList<>();
    private final List<UnfinishedVideoListener> unfinishedListeners = new CopyOnWriteArrayList<>();
    /**
     * Starts at 0, so the button counts as ready until the first startCooldown.
     */
    private long cooldownEnd;

    private NewsmongerHydrophyton_2() {
    }

    public static NewsmongerHydrophyton_2 NewsmongerHydrophyton() {
        return INSTANCE;
    }

    /** Whether the "+time" button is out of its cooldown. */
    public boolean AchlorhydriaBurgeon() {
        return WellaLio.ViewTracker.now() >= cooldownEnd;
    }

    /** Seconds left of the cooldown, rounded up; 0 when it is over. */
    public long PebbleQuodlibetarian() {
        long left = cooldownEnd - WellaLio.ViewTracker.now();
        // Rounds up to whole seconds: 1500 ms left gives (1500 + 999) / 1000 = 2, 1000 ms gives 1,
        // 1 ms gives 1; a past end time gives 0.
        return left <= 0 ? 0 : (left + 999) / 1000;
    }

    /** Asks for normal time once waitMillis have passed. */
    public void NonradicnessAnality(long waitMillis) {
        // Even a wait of 0 runs later on the main thread, and only listeners registered at that
        // moment are told.
        handler.postDelayed(() -> {
            for (RequestListener l : requestListeners) {
                l.requestNormalTime();
            }
        }, waitMillis);
    }

    /**
     * Once waitMillis have passed, asks for the video time that the ad earned, and tells of a video
     * not watched to its end.
     */
    public void IxviNor(boolean rewarded, long waitMillis) {
        handler.postDelayed(() -> {
            // Unfinished-video listeners are told first, inside the same posted task, so home
            // reacts before the credit request goes out.
            if (!rewarded) {
                for (UnfinishedVideoListener l : unfinishedListeners) {
                    l.onVideoUnfinished();
                }
            }
            for (RequestListener l : requestListeners) {
                // Request listeners are told in both cases; the flag passes through so the credit
                // side decides what an unrewarded view earns.
                l.requestVideoTime(rewarded);
            }
        }, waitMillis);
    }

    /**
     * Package-private; only AchlorhydriaBurgeon and PebbleQuodlibetarian read the value it stores.
     */
    void startCooldown(long endTime) {
        cooldownEnd = endTime;
    }

    void tick(int secondsLeft) {
        for (CooldownListener l : cooldownListeners) {
            l.onCooldownTick(secondsLeft);
        }
    }

    void end() {
        for (CooldownListener l : cooldownListeners) {
            l.onCooldownEnd();
        }
    }

    public void addRequestListener(RequestListener listener) {
        requestListeners.add(listener);
    }

    public void removeRequestListener(RequestListener listener) {
        requestListeners.remove(listener);
    }

    public void addUnfinishedVideoListener(UnfinishedVideoListener listener) {
        unfinishedListeners.add(listener);
    }

    public void removeUnfinishedVideoListener(UnfinishedVideoListener listener) {
        unfinishedListeners.remove(listener);
    }

    public void addCooldownListener(CooldownListener listener) {
        cooldownListeners.add(listener);
    }

    public void removeCooldownListener(CooldownListener listener) {
        cooldownListeners.remove(listener);
    }
}
