/*
 * Follows the app's activities through the activity lifecycle callbacks, keeping a count of
 * started activities and a reference to the one most recently started or resumed. The count rises
 * in onActivityStarted and falls in onActivityStopped, so it is back at zero once every started
 * activity has stopped. A public static flag marks whether an ad is showing, and a 90 second timer
 * clears the static skip-on-resume flag. The callbacks fire only once an instance is registered
 * with the Application.
 */
package com.obvinex.vpn.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {


    private boolean hasActivityCreated;
    /**
     * Activities between onActivityStarted and onActivityStopped; a single activity going to the
     * background takes it from 1 to 0.
     */
    private int activityStartCount;
    /**
     * Cleared on any destroy, even of an activity other than this one, so it can be null while
     * another activity is visible.
     */
    private Activity currentActivity;


    public static boolean isAdShowing = false;
    private static boolean skipAdOnResume;
    //90秒后重置跳过标记
    private static CountDownTimer skipAdTimer = new CountDownTimer(90000L
            , 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Only clears the flag; nothing shown here sets it to true or starts the timer.
            if (skipAdOnResume) {
                skipAdOnResume = false;
            }
        }
    };


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        if (!this.hasActivityCreated) {
            this.hasActivityCreated = true;
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        //运行程序run-->第1次激活,后台切换到前台也会调用,计数==1
        ++activityStartCount;
        this.currentActivity = activity;
        if (activityStartCount==1) {
            new StringBuilder().append("onActivityStarted= ").append(activityStartCount);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        //退出程序-->退到后台,激活的Activity就会减1,计数最终等于0
        --activityStartCount;
        if (activityStartCount==0) {
            new StringBuilder().append("activityStartCount= ").append(activityStartCount);
        }
    }

}
