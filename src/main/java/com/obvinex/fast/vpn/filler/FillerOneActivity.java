/*
 * Shows one static screen: onCreate runs the superclass setup first, then sets the one filler
 * layout as its content.
 */
package com.obvinex.fast.vpn.filler;

import android.app.Activity;
import android.os.Bundle;

import com.obvinex.fast.vpn.R;

public class FillerOneActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cozy_com_obvinex_fast_vpn_filler_activity_one);
    }
}
