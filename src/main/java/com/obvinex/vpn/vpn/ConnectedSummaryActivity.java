package com.obvinex.vpn.vpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.ui.ToolbarCommonActivity;

/**
 * Shown once a connection the user asked for is up: the server it goes through.
 */
public class ConnectedSummaryActivity extends ToolbarCommonActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ConnectedSummaryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_summary);
        setTitle(R.string.summary_connected_title);
        ((TextView) findViewById(R.id.tv_summary_state)).setText(R.string.main_connect_btn_connected);
        Profile profile = MMKVStore.VestibularUnimpressibleness.VestibularUnimpressibleness();
        if (profile != null) {
            ((TextView) findViewById(R.id.tv_summary_server)).setText(
                    getString(R.string.summary_server, profile.getIsoCode(), profile.getHost()));
        }
    }
}
