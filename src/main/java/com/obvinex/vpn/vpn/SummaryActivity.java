/*
 * start builds its intent through intent(), which reads the session start from ConnectTimeStore
 * and adds the elapsed seconds as an extra. onCreate then fills the title, state, server and
 * duration views. Subclasses change the wording by overriding stateTitle, which feeds both the
 * window title and the state text. The server line comes from the profile MMKVStore returns and
 * the duration line from the extra. Each line is left as laid out when its value is missing.
 */
package com.obvinex.vpn.vpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.ui.ToolbarCommonActivity;

import connecttime.ConnectTimeStore;

/**
 * Shown when the VPN has stopped: the server the last connection went through and how long it was up.
 */
public class SummaryActivity extends ToolbarCommonActivity {
    private static final String EXTRA_DURATION_SECONDS = "summary_duration_seconds";

    public static void start(Activity activity) {
        activity.startActivity(intent(activity, SummaryActivity.class));
    }

    /** The summary's intent with the session's length so far, from its recorded start (none when not started). */
    static Intent intent(Activity activity, Class<? extends SummaryActivity> summary) {
        Intent intent = new Intent(activity, summary);
        long startTime = ConnectTimeStore.getStartTime();
        if (startTime > 0) {
            // The start time is subtracted from elapsedRealtime, so it must be recorded on that
            // clock. A start 95500 ms ago gives 95 seconds, because the division truncates.
            intent.putExtra(EXTRA_DURATION_SECONDS, (SystemClock.elapsedRealtime() - startTime) / 1000);
        }
        return intent;
    }

    /** The state this summary tells of, as its title. */
    protected int stateTitle() {
        return R.string.summary_disconnected_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_summary);
        setTitle(stateTitle());
        ((TextView) findViewById(R.id.tv_summary_state)).setText(stateTitle());
        Profile profile = MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness();
        if (profile != null) {
            ((TextView) findViewById(R.id.tv_summary_server)).setText(
                    getString(R.string.summary_server, profile.getIsoCode(), profile.getHost()));
        }
        // -1 marks a missing extra, while 0 is a real length and is shown; formatElapsedTime(95)
        // renders as 01:35.
        long duration = getIntent().getLongExtra(EXTRA_DURATION_SECONDS, -1);
        if (duration >= 0) {
            ((TextView) findViewById(R.id.tv_summary_duration)).setText(
                    getString(R.string.summary_duration, DateUtils.formatElapsedTime(duration)));
        }
    }
}
