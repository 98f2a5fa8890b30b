/*
 * Launch screen that starts a review check and the startup calls, passes "splash_open" to
 * JalreTec.NewsmongerHydrophyton_2, and then opens HomeActivity. Home opens at once when
 * HomeHelper.homeCreated is true and otherwise after a 7-second delay. openHome finishes the
 * splash so it does not stay behind the home screen.
 */
package com.obvinex.vpn.tool;

import home.HomeHelper;

import PriviVo.VestibularUnimpressibleness_2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.HomeActivity;
import com.obvinex.vpn.common.ui.CommonActivity;
import com.bribeza.base.install.AppReviewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SplashActivity extends CommonActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppReviewHelper.INSTANCE.checkAppReview(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                // The review-check result is ignored; returning null stands for Kotlin's Unit
                // here.
                return null;
            }
        });
        //start init
        MelbeRio.ConnectionLauncher.initColdStart(this);
        FenleVo.NewsmongerHydrophyton_2.MarmatiteUntwining().ArchiepiscopateStearins(getApplicationContext());
        // super.onCreate runs only after the review check and both startup calls have been made.
        super.onCreate(savedInstanceState);
        JalreTec.NewsmongerHydrophyton_2.VestibularUnimpressibleness(getApplicationContext(), "splash_open");

        setContentView(R.layout.activity_splash);
        navigateNext();
    }


    private void navigateNext() {
        if (HomeHelper.homeCreated) {
            openHome();
        } else {
            // 1000 * 7 is 7000 ms. A Handler built without a Looper binds to the current thread's
            // looper, which is the main one in onCreate.
            new Handler().postDelayed(() -> goToHome(), 1000 * 7);
        }
    }

    private void goToHome() {
        openHome();
    }

    private void openHome() {
        VestibularUnimpressibleness_2.VestibularUnimpressibleness(this, new Intent(this, HomeActivity.class));
        // finish removes the splash, so pressing back on the home screen does not return here.
        finish();
    }

}
