/*
 * Sets up the about screen: onCreate inflates the layout, then initViews fills in the title, the
 * app name and a fixed release label and attaches click handlers to two rows. The privacy policy
 * row opens ProxyInfoActivity with a policy page address.
 */
package com.obvinex.vpn.common.more;

import com.obvinex.fast.vpn.R;


import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvinex.vpn.common.ui.ToolbarCommonActivity;

public class AboutActivity extends ToolbarCommonActivity {
    private void initViews() {
        setTitle(R.string.about_title);
        ((TextView) findViewById(R.id.about_app_name_tv)).setText(R.string.app_name_str);
        ((TextView) findViewById(R.id.about_app_version_tv)).setText("Release 1.1.25");
        findViewById(R.id.about_check_for_updates_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        findViewById(R.id.about_privacy_policy_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProxyInfoActivity.start(AboutActivity.this, "https://policy.example/static/privacy-policy.html");
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initViews, because each findViewById there would otherwise
        // find nothing and the calls that follow would fail.
        setContentView(R.layout.activity_about);
        initViews();
    }
}
