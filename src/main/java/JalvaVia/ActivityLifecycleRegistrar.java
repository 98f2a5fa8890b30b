/*
 * Counts the application's started activities and tells a listener when the count goes from zero
 * to one and when it falls back to zero. It records whether the most recently started activity is
 * an AdActivity. When every activity stops while that flag is set, and HotSplashManager is enabled
 * and not suppressed, it suppresses HotSplashManager and hands the stored splash info to the
 * current splash object. Nothing runs until register is called.
 */
package JalvaVia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;

public class ActivityLifecycleRegistrar {

    /**
     * Written only in onActivityStarted, so it always reflects the latest started activity;
     * canShowHotSplash reads it.
     */
    private static boolean adShowing = false;

    public interface Listener {
        void onFirstActivityStarted(Activity activity);
        void onAllActivitiesStopped();
    }

    private static Listener listener;

    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                // When activity A hands over to B, B starts before A stops, so the count goes 1,
                // 2, 1 and never hits 0; only a real move to the background reaches 0.
                private int startedCount = 0;

                @Override
                public void onActivityStarted(Activity activity) {
                    startedCount++;
                    if (startedCount == 1 && listener != null) {
                        listener.onFirstActivityStarted(activity);
                    }
//                    判断是否是广告页面
                    if (activity instanceof AdActivity) {
                        adShowing = true;
                    }else{
                        adShowing = false;
                    }


                }

                @Override
                public void onActivityStopped(Activity activity) {
                    startedCount--;
                    if (startedCount == 0) {
                        // Runs before the listener is told, so the splash handling sees the state
                        // as it was when the last activity stopped.
                        if (canShowHotSplash()) {
                            EvdeBex.AdClickBean splashInfo = HotSplashManager.getSplashInfo();
                            // Suppressing first means later drops to zero skip this block until
                            // setEnabled clears the flag.
                            HotSplashManager.suppress();
                            // No splash object is set before prepareSplash, so without this check
                            // the call would throw.
                            if(HotSplashManager.getCurrentSplash() != null)
                                HotSplashManager.getCurrentSplash().SproutfulHippopathology(splashInfo.getAdCacheId(),
                                        splashInfo.getAdPlatformType(),
                                        splashInfo.getAdUnitId(),
                                        0);

                        }
                        if (listener != null) {
                            listener.onAllActivitiesStopped();
                        }
                    }

                }

                @Override public void onActivityCreated(Activity a, Bundle b) {}
                @Override public void onActivityResumed(Activity a) {}
                @Override public void onActivityPaused(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                @Override public void onActivityDestroyed(Activity a) {}
            };

    // 判断是否允许显示热启动页面
    private static boolean canShowHotSplash() {
        if(!HotSplashManager.isEnabled())
            return false;
        if(!adShowing)
            return false;
        if(HotSplashManager.suppressed)
            return false;
        return true;

    }

    public static void register(Application app, Listener l) {
        listener = l;
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
