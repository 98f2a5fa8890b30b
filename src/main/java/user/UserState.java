/*
 * A single eager instance whose isNewUser asks GarneRen.AdConfigManager on every call, so the
 * answer is never cached here.
 */
package user;

/**
 * The app user as the ads see them: new within their first day (the ad config manager decides).
 */
public class UserState {
    private static final UserState INSTANCE = new UserState();

    public static UserState getInstance() {
        return INSTANCE;
    }

    public boolean isNewUser() {
        return GarneRen.AdConfigManager.getInstance().isNewUser();
    }
}
