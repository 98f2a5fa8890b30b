/*
 * isPremium reads the boolean under KEY_PREMIUM from StorageManager, and an absent value counts as
 * false.
 */
package subscription;

import TelreTor.StorageManager;

/**
 * Whether the user is premium. There is no purchase in this app: the flag defaults to not
 * premium and nothing in the app sets it.
 */
public final class SubscriptionState {
    /**
     * Package-private, so other classes in the package use the same key.
     */
    static final String KEY_PREMIUM = "sp_subscription_premium";

    private SubscriptionState() {
    }

    public static boolean isPremium() {
        return StorageManager.getBoolean(KEY_PREMIUM, false);
    }
}
