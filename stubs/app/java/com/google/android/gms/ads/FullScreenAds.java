// Part of the Google Mobile Ads stand-in (no such class in the SDK): loads full-screen ads after a
// short delay on the main looper, with no network, and runs the shows on AdActivity.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class FullScreenAds {
    /** Time a load takes. */
    public static final long LOAD_DELAY_MILLIS = 300;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final String DOMAIN = "com.google.android.gms.ads";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Integer, Shown> SHOWS = new HashMap<>();
    private static int nextId = 1;

    private FullScreenAds() {
    }

    public interface LoadResult {
        void loaded();

        void failed(LoadAdError error);
    }

    /** What an ad does while it is on screen. */
    public interface Shown {
        void opened(Activity page);

        void clicked();

        void closed();
    }

    /** Loads for the unit after the delay; an empty unit id is an invalid request. */
    public static void load(String adUnitId, LoadResult result) {
        MAIN.postDelayed(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                result.failed(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id", DOMAIN));
            } else {
                result.loaded();
            }
        }, LOAD_DELAY_MILLIS);
    }

    /** Opens the ad's page on top of the activity. */
    public static void show(Activity activity, Shown shown) {
        int id;
        synchronized (SHOWS) {
            id = nextId++;
            SHOWS.put(id, shown);
        }
        activity.startActivity(new Intent(activity, AdActivity.class).putExtra(AdActivity.EXTRA_AD_ID, id));
    }

    static Shown attach(int id, Activity page) {
        Shown shown;
        synchronized (SHOWS) {
            shown = SHOWS.remove(id);
        }
        if (shown != null) {
            shown.opened(page);
        }
        return shown;
    }
}
