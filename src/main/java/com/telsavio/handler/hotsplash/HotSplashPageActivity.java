/*
 * Shows a full-screen splash screen with rotating loading messages, then closes itself after four
 * seconds and opens one of two follow-ups. The follow-up is chosen by the boolean passed to start.
 * If it is true, VpnRunningHintDialogActivity opens. If it is false, the interstitial manager is
 * asked to show the "ad_scenes_hot_splash" scene. PebbleQuodlibetarian_2 static fields can replace
 * the layout, message list, text size and color, with built-in fallbacks when those fields are
 * zero, null or empty. The finish timer and the message timer both start in onCreate and run side
 * by side, and back presses are ignored, so the timer is the only way out.
 */
package com.telsavio.handler.hotsplash;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.handler.PebbleQuodlibetarian_2;
import com.telsavio.telsavio.R;

public class HotSplashPageActivity extends AppCompatActivity {

    private TextSwitcher loadingInfoSwitcher;
    private String[] loadingTexts;
    private int textIndex = 0;

    /**
     * The intent is started from an Application context rather than an Activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is set. Any exception is printed and swallowed, so the caller never
     * learns that the launch failed.
     */
    public static void start(Application application, boolean showToast) {
        try {
            Intent intent = new Intent(application.getApplicationContext(), HotSplashPageActivity.class);
            intent.putExtra("need_show_running_dialog", showToast);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A positive value is used as a layout resource id. Zero or a negative value falls back to
        // the bundled splash layout.
        if (PebbleQuodlibetarian_2.VestibularUnimpressibleness > 0) {
            setContentView(PebbleQuodlibetarian_2.VestibularUnimpressibleness);
        } else {
            setContentView(R.layout.activity_splash);
        }
        // If the chosen layout has no view with this id, the switcher stays null and no loading
        // text is ever shown, because showLoadingText returns early.
        loadingInfoSwitcher = (TextSwitcher) findViewById(R.id.tv_sw_loading_info);
        if (loadingInfoSwitcher != null) {
            // A null or empty override is replaced by two default strings, so loadingTexts[0]
            // always exists whenever the switcher does.
            if (PebbleQuodlibetarian_2.SproutfulHippopathology == null || PebbleQuodlibetarian_2.SproutfulHippopathology.length == 0) {
                loadingTexts = new String[]{"Detecting server signal", "Detecting server speed"};
            } else {
                loadingTexts = PebbleQuodlibetarian_2.SproutfulHippopathology;
            }
            // TextSwitcher calls makeView for each child view it animates between, so every child
            // gets the same size, color and gravity.
            loadingInfoSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                public View makeView() {
                    TextView textView = new TextView(getApplicationContext());
                    // The text size is in dip and defaults to 20 when no positive override is set.
                    if (PebbleQuodlibetarian_2.PebbleQuodlibetarian > 0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PebbleQuodlibetarian_2.PebbleQuodlibetarian);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    }
                    // A positive value is treated as a color resource id. Otherwise the TextView
                    // keeps its default color.
                    if (PebbleQuodlibetarian_2.MarmatiteUntwining > 0) {
                        textView.setTextColor(getResources().getColor(PebbleQuodlibetarian_2.MarmatiteUntwining));
                    }
                    textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    return textView;
                }
            });
        }
        // When the extra is missing, the value defaults to false, which leads to the ad path.
        boolean showToast = getIntent().getBooleanExtra("need_show_running_dialog", false);
        finishAfterDelay(showToast);
    }

    /**
     * Back is deliberately swallowed, so the user cannot leave before the delayed finish runs.
     */
    @Override
    public void onBackPressed() {
    }

    private void finishAfterDelay(final boolean needShowRunningDialog) {
        // The Handler is created in onCreate on the main thread, so the callback runs there after
        // 4000 ms. The callback is never removed, so it fires even if the activity is already
        // gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HotSplashPageActivity.this.finish();
                // Passing 0 for both animations right after finish suppresses the exit transition.
                HotSplashPageActivity.this.overridePendingTransition(0, 0);
                if (needShowRunningDialog) {
                    VpnRunningHintDialogActivity.start(getApplication());
                } else {
                    MiveTia.InterstitialAdManager.show(HotSplashPageActivity.this, "ad_scenes_hot_splash", null);
                }
            }
        }, 4000L);
        showLoadingText();
    }

    private void showLoadingText() {
        try {
            if (loadingInfoSwitcher == null) {
                return;
            }
            // The index is in range here because scheduleNextText checks the bounds before calling
            // back into this method. With the two defaults, index 0 shows at 0 s and index 1 at
            // 1.5 s.
            loadingInfoSwitcher.setText(loadingTexts[textIndex]);
            scheduleNextText();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Advances to the next loading text every 1.5 seconds until the list is exhausted
    private void scheduleNextText() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The index is incremented before the checks. With two texts, the callback at
                    // 3.0 s raises it to 2, which equals the length, and cycling stops before the
                    // 4 s finish.
                    textIndex++;
                    if (loadingTexts == null) {
                        return;
                    }
                    if (textIndex >= loadingTexts.length) {
                        return;
                    }
                    showLoadingText();
                }
            }, 1500L);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
