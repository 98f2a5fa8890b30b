/*
 * Holds static state for a splash page shown when the app comes back to the foreground: enabled,
 * disabled and suppressed flags, the required time away, and splash info with its splash object.
 * showHotSplash starts HotSplashPageActivity either at once or when the time since the last
 * recorded leave exceeds the interval. That check also records a new leave time. Until
 * prepareSplash runs, getSplashInfo returns a fresh empty bean.
 */
package JalvaVia;

import NeugkroschenEphebea.NonradicnessAnality_2;

import OsmiousConquerable.MarmatiteUntwining_2;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.handler.hotsplash.HotSplashPageActivity;

public class HotSplashManager {

    private static boolean enabled = false;
    private static boolean disabled = false;
    /**
     * Only suppress sets this and only setEnabled clears it.
     */
    public static boolean suppressed = false; // 防止重复显示

    private static long enabledAtMillis = 0;


    public static boolean showImmediately = false;

    private static  EvdeBex.AdClickBean splashInfo = null;
    private static  NonradicnessAnality_2 currentSplash = null;

    private static long intervalMillis = 0L;


    public static void setEnabled(boolean v) {
        enabled = v;
        if (v) {
            enabledAtMillis = System.currentTimeMillis();
        } else {
            enabledAtMillis = 0;
        }
        suppressed = false;
    }

    public static void setDisabled(boolean v) {
        disabled = v;
    }

    public static void suppress() {
        suppressed = true;
    }

    /**
     * Reads the stored time and then overwrites it with now, so a second call right after sees
     * almost no time away. With the default interval, leaving 90 s ago gives 90000 > 60000, which
     * is true; exactly 60000 is false.
     */
    public static boolean wasAwayLongEnough() {
        long lastTime = MarmatiteUntwining_2.NewsmongerHydrophyton("sp_key_app_leave_app_timestamp", 0L);
        recordLeaveTime();

        // With no stored time, the first call only records one and returns false.
        if (lastTime <= 0) {
            return false;
        }

        long awayTime = System.currentTimeMillis() - lastTime;
        return awayTime > getIntervalMillis();
    }

    public static void recordLeaveTime() {
        MarmatiteUntwining_2.IxviNor("sp_key_app_leave_app_timestamp", System.currentTimeMillis());
    }

    // 离开应用超过间隔时间后展示热启动页
    public static void showHotSplash(AppCompatActivity mActivity, boolean isLandscape) {
        // The disabled flag wins over showImmediately. The immediate path skips wasAwayLongEnough
        // and so does not update the leave time.
        if(disabled) return;
        if(showImmediately){
            HotSplashPageActivity.start(mActivity.getApplication(), isLandscape);
            return;
        }
        if (wasAwayLongEnough()) {
            HotSplashPageActivity.start(mActivity.getApplication(), isLandscape);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
    public static long getIntervalMillis() {
        // A value of 0 counts as unset and becomes one minute.
        if(intervalMillis == 0L) intervalMillis = 60000;
        return intervalMillis;
    }
    public static void setIntervalMillis(long intervalMillis) {
        HotSplashManager.intervalMillis = intervalMillis;
    }

    public static void clearCurrentSplash() {
        currentSplash = null;
    }

    public static NonradicnessAnality_2 getCurrentSplash() {
        return currentSplash;
    }

    /**
     * Reuses the existing bean. Title, desc, url and packageName fill its cache id, platform type,
     * unit id and scenes fields.
     */
    public static void prepareSplash(NonradicnessAnality_2 spShow, String title, String desc, String url , String packageName){
        if(splashInfo == null)
            splashInfo = new EvdeBex.AdClickBean();
        splashInfo.setAdCacheId(title);
        splashInfo.setAdPlatformType(desc);
        splashInfo.setAdUnitId(url);
        splashInfo.setAdScenes(packageName);
        currentSplash = spShow;
    }

    public static EvdeBex.AdClickBean getSplashInfo() {
        // The empty bean is not stored, so each call before prepareSplash returns a new one.
        return splashInfo == null ? new EvdeBex.AdClickBean() : splashInfo;
    }


}
