/*
 * Reuses the summary screen and changes only its state title. It is started through the same
 * intent builder, so it carries the session length too.
 */
package com.obvinex.vpn.vpn;

import android.app.Activity;

import com.obvinex.fast.vpn.R;

/**
 * Shown once a connection the user asked for is up: the server it goes through and how long it is up.
 */
public class ConnectedSummaryActivity extends SummaryActivity {
    public static void start(Activity activity) {
        activity.startActivity(intent(activity, ConnectedSummaryActivity.class));
    }

    @Override
    protected int stateTitle() {
        return R.string.summary_connected_title;
    }
}
