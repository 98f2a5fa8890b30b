/*
 * Inflating the view from XML is enough, since the two-argument constructor applies the settings.
 * Setting another WebViewClient later would replace the plain client that keeps navigation inside
 * the view.
 */
package com.obvinex.vpn.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's page view: scripts and DOM storage on, and links open inside it.
 */
public class CustomWebView extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
