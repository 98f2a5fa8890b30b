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
 * Shown when the VPN has stopped: the server the last connection went through.
 */
public class SummaryActivity extends ToolbarCommonActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SummaryActivity.class));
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
    }
}
