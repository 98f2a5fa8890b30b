/*
 * Opens a URL in the shared web-view screen under the feedback title. start packs the URL into the
 * intent extras as key_url_bundle and launches through PriviVo.VestibularUnimpressibleness_2, and
 * setPageTitle swaps in the feedback title.
 */
package com.obvinex.vpn.common.more.feedback;

import com.obvinex.fast.vpn.R;


import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvinex.vpn.common.webview.WebViewActivity;

public class FeedbackActivity extends WebViewActivity {
    public static void start(Activity activity, String url) {
        // A null activity makes start a silent no-op, so the caller gets no error and no screen.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_url_bundle", url);
        intent.putExtras(bundle);
        PriviVo.VestibularUnimpressibleness_2.VestibularUnimpressibleness(activity, intent);
    }

    @Override
    public void setPageTitle() {
        setTitle(R.string.drawer_feedback);
    }
}
