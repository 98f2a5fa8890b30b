/*
 * Recomputes the user's channel and region flags through UserChannelChecker, using the application
 * context and a newly made UserAttributesConfig.
 */
package GynaeocracyPease;

import android.content.Context;

import com.bribeza.base.auth.UserChannelChecker;
import com.bribeza.base.auth.bean.adlimit.UserAttributesConfig;

/**
 * Work the app repeats at start and each time it comes to the front: the user's channel and
 * region flags are computed again (locale, network country and install source can change while
 * the app is away). Without limit rules from the server nothing is limited.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Context context) {
        // Any caller context, such as an activity, is first reduced to the application context.
        // The config is a fresh default on every call.
        UserChannelChecker.INSTANCE.refresh(context.getApplicationContext(), new UserAttributesConfig());
    }
}
