/*
 * bind reads the view's tag once and turns on scripts, DOM storage and multiple windows. It then
 * installs clients whose callbacks look the tab up in TabManager on every event. Each lookup uses
 * findTab, so events for a released tag are dropped rather than recreating the tab. A new-window
 * request stores its message as a new tab and starts CommonBrowserActivity with that tag, which is
 * how the message reaches the next screen.
 */
package com.telsavio.telsavio.ad.ui.browser.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telsavio.telsavio.ad.ui.browser.CommonBrowserActivity;
import com.telsavio.telsavio.ad.ui.browser.tab.BrowserTab;

/**
 * Ties a browser WebView (tagged with its tab's tag) to its tab: title, progress and URL go to the
 * tab, and a page's new-window request opens a new browser screen.
 */
public class WebViewBinder {

    @SuppressLint("SetJavaScriptEnabled")
    public static void bind(final Activity activity, final WebView webView) {
        // String.valueOf turns a missing tag into the text null, which is looked up like any other
        // tag, so the view must be tagged before bind.
        final String tag = String.valueOf(webView.getTag());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // onCreateWindow is only called when multiple windows are supported, and automatic opening
        // lets script window.open calls reach it.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                BrowserTab tab = tab(activity, tag);
                if (tab != null) {
                    tab.setPendingNavigation(new BrowserTab.PendingNavigation(request.getUrl().toString()));
                }
                // Returning false lets the WebView load the URL itself; the tab only records it as
                // a pending navigation.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                BrowserTab tab = tab(activity, tag);
                if (tab != null) {
                    tab.setCurrentUrl(url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                BrowserTab tab = tab(activity, tag);
                if (tab != null) {
                    tab.setTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                BrowserTab tab = tab(activity, tag);
                if (tab != null) {
                    tab.setProgress(newProgress);
                }
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                String newTag = TabManager.getInstance(activity).createTab(resultMsg);
                activity.startActivity(new Intent(activity, CommonBrowserActivity.class)
                        .putExtra("extra_key_browser_tab_tag", newTag));
                // Returning true tells the WebView that the window request is taken. The message
                // travels with the new tab to the screen that opens it.
                return true;
            }
        });
    }

    private static BrowserTab tab(Activity activity, String tag) {
        return TabManager.getInstance(activity).findTab(tag);
    }
}
