/*
 * Forwards the home screen's VPN state changes to the RestTimerController singleton. onConnected
 * passes the user-request flag to checkRest, onStopRequested calls stop and onIdle calls reset.
 * The eager INSTANCE keeps no state of its own, so every caller acts on the controller's one
 * period.
 */
package remaintime;

import VelveLor.RestTimerController;

/**
 * The remaining connect time (RestTimerController's rest period) across the VPN's states on home:
 * a connect the user asked for starts a period when little is left, a stop ends the countdown,
 * and an idle VPN has no period.
 */
public final class RemainTimeManager {

    private static final RemainTimeManager INSTANCE = new RemainTimeManager();

    private RemainTimeManager() {
    }

    public static RemainTimeManager getInstance() {
        return INSTANCE;
    }

    public void onConnected(boolean requestedByUser) {
        RestTimerController.getInstance().checkRest(requestedByUser);
    }

    public void onStopRequested() {
        RestTimerController.getInstance().stop();
    }

    public void onIdle() {
        RestTimerController.getInstance().reset();
    }
}
