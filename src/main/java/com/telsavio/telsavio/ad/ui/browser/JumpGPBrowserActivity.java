/*
 * Opens a browser tab in a WebView under a toolbar. Its main job is to notice when the tab
 * navigates to a Google Play address and hand that link to ExternalLinkOpener, then close.
 * onCreate tints the status bar, sets up the toolbar, opens the tab named by an intent extra
 * through TabManager, creates and binds a tagged WebView, and observes the tab's title, progress
 * and URL LiveData. It then loads the tab's URL or fulfils a pending createWindow message.
 * Lifecycle callbacks forward pause and resume to the WebView, and onDestroy destroys it and
 * releases the tab.
 */
package com.telsavio.telsavio.ad.ui.browser;

import com.telsavio.telsavio.R;
import com.telsavio.telsavio.ad.theme.ThemeColors;
import com.telsavio.telsavio.ad.ui.browser.manager.ProgressController;
import com.telsavio.telsavio.ad.ui.browser.manager.TabManager;
import com.telsavio.telsavio.ad.ui.browser.manager.WebViewBinder;
import com.telsavio.telsavio.ad.ui.browser.tab.BrowserTab;
import com.telsavio.telsavio.ad.util.ExternalLinkOpener;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class JumpGPBrowserActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressController progressController;
    private BrowserTab browserTab;

    private void initTabAndWebView() {
        // finish() does not stop onCreate, so the remaining init steps still run, and the
        // tab-dependent ones return early because browserTab stays null.
        if (getIntent() == null || getIntent().getExtras() == null) {
            // close self if there are no extras to open
            finish();
            return;
        }
        String browserTabTag = getIntent().getExtras().getString("extra_key_browser_tab_tag", null);
        // Extras that are present but lack the tag do not finish the activity, which stays open
        // with an empty wrapper.
        if (TextUtils.isEmpty(browserTabTag)) {
            return;
        }
        // Paired with release in releaseResources through the same tag.
        browserTab = TabManager.getInstance(this).openTab(browserTabTag);

        webView = new WebView(this);
        // bind receives no tab, so this tag is the only link between the WebView and its tab.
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
     * The up arrow finishes the activity instead of going back in the page history.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * A non-empty tab URL wins. Only when it is empty is a createWindow message given this WebView
     * and sent to its target.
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
            // supplies, or this cast throws.
            WebView.WebViewTransport t = (WebView.WebViewTransport) message.obj;
            t.setWebView(webView);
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
            // interpretate url to open google play
            Uri uri = Uri.parse(url);
            if (uri == null || uri.getScheme() == null || uri.getHost() == null ||
                    (!uri.getScheme().equals("market") && !uri.getHost().startsWith("play.google.com"))) {
                return;
            } else {
                ExternalLinkOpener.openLink(JumpGPBrowserActivity.this, url);
                // Finishing right after the hand-off keeps this browser from remaining behind the
                // opened link.
                finish();
            }
        });
    }

    /**
     * The WebView is destroyed and set to null before the tab is released, so later lifecycle
     * checks skip it.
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

    @Override
    public void onBackPressed() {
        // With a WebView the activity finishes, and default back handling still follows; web
        // history is not used.
        if (webView != null) {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window.setStatusBarColor exists only from API 21, hence the guard.
        // ThemeColors.statusBar() must return a color resource id because getColor resolves it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(ThemeColors.statusBar()));
        }
        setContentView(R.layout.common_browser_activity);
        // The toolbar is set up before initTabAndWebView, which may call finish(), so it exists in
        // every case.
        initToolbar();
        initTabAndWebView();
        // Created before observeTab, whose progress observer dereferences progressController.
        initProgressController();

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
        // The WebView resumes before super.onResume, the reverse of onPause's order.
        super.onResume();
    }
}
