/*
 * Shows one browser tab in a WebView. onCreate inflates the layout and opens the tab named by an
 * intent extra through TabManager. It then creates a WebView tagged with that name, binds it, and
 * attaches it to the wrapper. Next it observes the tab's title and progress LiveData, and finally
 * loads the tab's URL or hands the WebView to a pending createWindow message. Pause and resume are
 * forwarded to the WebView, and onDestroy destroys the WebView and releases the tab. Without the
 * extra no tab or WebView exists, and the tab-dependent steps do nothing.
 */
package com.telsavio.telsavio.ad.ui.browser;

import com.telsavio.telsavio.R;
import com.telsavio.telsavio.ad.ui.browser.manager.ProgressController;
import com.telsavio.telsavio.ad.ui.browser.manager.TabManager;
import com.telsavio.telsavio.ad.ui.browser.manager.WebViewBinder;
import com.telsavio.telsavio.ad.ui.browser.tab.BrowserTab;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class CommonBrowserActivity extends AppCompatActivity {

    /**
     * Null until initTabAndWebView succeeds and again after releaseResources, which is why every
     * lifecycle method checks it.
     */
    private WebView webView;
    private ProgressController progressController;
    private BrowserTab browserTab;

    private void initTabAndWebView() {
        // Returns without a tab, leaving the activity open with an empty wrapper.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        String browserTabTag = getIntent().getExtras().getString("extra_key_browser_tab_tag", null);
        if (TextUtils.isEmpty(browserTabTag)) {
            return;
        }
        // Opened with the same tag that releaseResources later passes to release, so the two calls
        // pair up.
        browserTab = TabManager.getInstance(this).openTab(browserTabTag);

        webView = new WebView(this);
        // bind is given no tab, so the tag is the only link between this WebView and its tab.
        webView.setTag(browserTabTag);

        // bind WebView to the Tab
        WebViewBinder.bind(this, webView);
        FrameLayout webViewWrapper = findViewById(R.id.web_view_wrapper);
        webViewWrapper.addView(webView);
    }

    private void initProgressController() {
        ProgressBar progressBar = findViewById(R.id.browser_progress_bar);
        progressController = new ProgressController(progressBar);
    }

    /**
     * The WebView is destroyed and set to null first, so later pause or resume calls skip it
     * before the tab is released.
     */
    private void releaseResources() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        if (browserTab != null) {
            TabManager.getInstance(this).release(browserTab.getTag());
        }
    }

    /**
     * A non-empty URL takes precedence. For example, a tab with a URL loads it and ignores any
     * createWindow message.
     */
    private void loadInitialContent() {
        if (browserTab == null || webView == null) {
            return;
        }
        String url = browserTab.getUrl();
        // load url if has one
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            return;
        }
        // otherwise, handle createWindow message
        Message message = browserTab.getCreateWindowMessage();
        if (message != null) {
            // message.obj must be a WebView.WebViewTransport, as WebChromeClient.onCreateWindow
            // supplies; any other object throws ClassCastException here.
            WebView.WebViewTransport t = (WebView.WebViewTransport) message.obj;
            t.setWebView(webView);
            // Sending the message after setWebView hands this WebView back to the WebView that
            // asked for a new window.
            message.sendToTarget();
        }
    }

    private void observeTab() {
        if (browserTab == null) {
            return;
        }
        // title
        browserTab.getTitleLiveData().observe(this, title -> {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            setTitle(title);
        });
        // progress
        browserTab.getProgressLiveData().observe(this, progress -> {
            // A null progress value is skipped so the controller never unboxes null.
            if (progress == null) {
                return;
            }
            // reset progress if loading new page
            progressController.reset();
            progressController.setProgress(progress);
        });
        browserTab.getUrlLiveData().observe(this, url -> {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            if (browserTab.getPendingNavigation() != null) {
                TextUtils.isEmpty(browserTab.getPendingNavigation().getRawUrl());
            }
        });
    }

    /**
     * When a WebView exists the activity finishes, and the default back handling still runs; the
     * WebView's own history is not consulted.
     */
    @Override
    public void onBackPressed() {
        if (webView != null) {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_browser_activity);
        // Both init steps call findViewById, so they must follow setContentView.
        initTabAndWebView();
        initProgressController();

        // progressController must exist before this observer is registered, because the progress
        // observer dereferences it.
        observeTab();
        loadInitialContent();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause the webView when invisible
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        // The WebView resumes before super.onResume, mirroring onPause, which pauses it after
        // super.onPause.
        super.onResume();
    }
}
