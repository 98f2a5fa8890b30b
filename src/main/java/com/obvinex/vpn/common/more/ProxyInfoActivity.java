/*
 * Web page screen for the privacy policy: start puts the given address into a Bundle as the string
 * extra key_url_bundle and launches this activity through a helper, and the overridden title hook
 * shows the privacy policy string resource.
 */
package com.obvinex.vpn.common.more;

import com.obvinex.fast.vpn.R;


import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvinex.vpn.common.webview.WebViewActivity;

public class ProxyInfoActivity extends WebViewActivity {
    public static void start(Activity activity, String str) {
        Intent intent = new Intent(activity, ProxyInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_url_bundle", str);
        intent.putExtras(bundle);
        PriviVo.VestibularUnimpressibleness_2.VestibularUnimpressibleness(activity, intent);
    }

    @Override
    public void setPageTitle() {
        setTitle(R.string.privacy_policy);
    }
}
