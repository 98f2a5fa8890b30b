package com.obvinex.vpn.vpn;

import android.app.Activity;
import android.content.Intent;

import com.obvinex.fast.vpn.R;

/**
 * Shown once a connection the user asked for is up: the server it goes through.
 */
public class ConnectedSummaryActivity extends SummaryActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ConnectedSummaryActivity.class));
    }

    @Override
    protected int stateTitle() {
        return R.string.summary_connected_title;
    }
}
