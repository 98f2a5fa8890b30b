/*
 * Shows a web page inside a toolbar screen. onCreate inflates the layout, reads a URL from the
 * intent extras under key_url_bundle, finds the web view, loads the URL and sets the title to the
 * privacy policy string. onDestroy destroys and releases the web view.
 */
package com.obvinex.vpn.common.webview;

import com.obvinex.fast.vpn.R;


import android.os.Bundle;
import android.text.TextUtils;

import com.obvinex.vpn.common.ui.ToolbarCommonActivity;

public class WebViewActivity extends ToolbarCommonActivity {
    private CustomWebView webView;
    private String url;

    /**
     * With no intent or no extras, url stays null, and loadUrl then returns without loading
     * anything.
     */
    private void readUrlFromIntent() {
        if(getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        try {
            url = bundle.getString("key_url_bundle");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUrl() {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        try {
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWebView() {
        webView = findViewById(R.id.wv_common_webview_webview);
    }

    public void setPageTitle() {
        setTitle(R.string.privacy_policy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        readUrlFromIntent();
        initWebView();
        loadUrl();

        setPageTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is set in initWebView during onCreate, so it must have run before this point.
        webView.destroy();
        webView = null;
    }
}
