/*
 * Wraps every subclass layout in a shared toolbar frame. setContentView installs the frame and
 * inflates the requested layout into its content container. It then makes the frame's toolbar the
 * action bar, with an up arrow that acts as back.
 */
package com.obvinex.vpn.common.ui;

import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.obvinex.fast.vpn.R;

/**
 * A screen under a toolbar that shows its title and a back arrow.
 */
public class ToolbarCommonActivity extends CommonActivity {
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_toolbar_common);
        ViewGroup content = findViewById(R.id.fl_toolbar_content);
        getLayoutInflater().inflate(layoutResID, content, true);
        Toolbar toolbar = findViewById(R.id.tb_common_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
