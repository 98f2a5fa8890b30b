/*
 * Serves as a common base for activities. On API 21 and above it tints the status bar with the
 * color resource id returned by VestibularUnimpressibleness_2.VestibularUnimpressibleness(). It
 * also forwards pause and resume to one static PauseResumeListener shared by every subclass.
 */
package com.telsavio.telsavio.activity;

import SkilletExcusal.SproutfulHippopathology_2;
import SkilletExcusal.VestibularUnimpressibleness_2;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    /**
     * The listener is fetched once, when the class is initialized, and is shared by all instances.
     * A null value is allowed and is checked at each use.
     */
    private static BaseActivity.PauseResumeListener lifecycleListener = SproutfulHippopathology_2.VestibularUnimpressibleness();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(VestibularUnimpressibleness_2.VestibularUnimpressibleness()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener hears about a pause only after the framework has finished its own pause
        // work.
        if (lifecycleListener != null)
            lifecycleListener.onPause();
    }

    @Override
    protected void onResume() {
        // The listener is notified before super.onResume, the reverse of the order used in
        // onPause.
        if (lifecycleListener != null)
            lifecycleListener.onResume();
        super.onResume();
    }

    private ProgressDialog progressDialog = null;

    public interface PauseResumeListener {
        void onPause();

        void onResume();
    }
}
