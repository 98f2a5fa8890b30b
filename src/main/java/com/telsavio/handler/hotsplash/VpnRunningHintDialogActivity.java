/*
 * Shows a dialog-style activity that tells the user whether the connection is up or stopped, with
 * one button that requests an interstitial and closes the screen.
 * ConnectState.NonradicnessAnality() picks between the connected and stopped strings, each
 * formatted with the app name. Back presses are ignored, so the button is the only exit.
 */
package com.telsavio.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telsavio.handler.ConnectState;
import com.telsavio.handler.PebbleQuodlibetarian_2;
import com.telsavio.telsavio.R;

public class VpnRunningHintDialogActivity extends Activity {
    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the launch comes from an Application context.
     * Failures are printed and swallowed.
     */
    public static void start(Application application) {
        try {
            Intent intent = new Intent(application.getApplicationContext(), VpnRunningHintDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        // Both views are used without null checks, so any replacement layout must contain both
        // ids.
        TextView lMessage = findViewById(R.id.dialog_vpn_running_status_start_msg);
        TextView lSubmit = findViewById(R.id.dialog_vpn_running_status_start_btn);
        lSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is requested with an empty scene key, and finish runs right
                // after, whatever the manager does.
                MiveTia.InterstitialAdManager.showInterstitial(VpnRunningHintDialogActivity.this, "", null);
                finish();
            }
        });

        if (ConnectState.NonradicnessAnality()) {
            // The string resource acts as a format template, and the app name is inserted as its
            // argument.
            lMessage.setText(String.format(this.getResources().getString(R.string.dialog_switch_msg_connected), this.getResources().getString(R.string.app_name_str)));
            lSubmit.setText(R.string.dialog_switch_btn_connected);
        } else {
            lMessage.setText(String.format(this.getResources().getString(R.string.dialog_switch_msg_stopped), this.getResources().getString(R.string.app_name_str)));
            lSubmit.setText(R.string.dialog_switch_btn_stopped);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag is added before the content view is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (PebbleQuodlibetarian_2.NonradicnessAnality > 0) {
            setContentView(PebbleQuodlibetarian_2.NonradicnessAnality);
        } else {
            setContentView(R.layout.dialog_vpn_running_hint);
        }
        // initViews must run after setContentView, because it looks up views in the inflated
        // layout.
        initViews();
    }

    @Override
    public void onBackPressed() {
    }
}
