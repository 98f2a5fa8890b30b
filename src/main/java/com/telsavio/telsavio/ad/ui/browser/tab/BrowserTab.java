/*
 * Holds what one browser page was opened with and relays what its WebView reports. The constructor
 * fixes the tag, the start URL and the new-window Message, all final. Title, progress and current
 * URL go into MutableLiveData, which observers read through the LiveData getters. The pending
 * navigation is a plain mutable field that callers set and read with no synchronization.
 */
package com.telsavio.telsavio.ad.ui.browser.tab;

import android.os.Message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * One page of the ad browser: what it opens (a URL, or a new-window request of another page) and
 * what its WebView reports (title, progress, current URL).
 */
public class BrowserTab {
    private final String tag;
    private final String url;
    /**
     * Message of the new-window request this tab answers, if there is one; it is kept as given and
     * handed back unchanged by getCreateWindowMessage.
     */
    private final Message createWindowMessage;
    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> urlLiveData = new MutableLiveData<>();
    /**
     * The only reference to the pending navigation: each setPendingNavigation call replaces it,
     * and passing null clears it.
     */
    private PendingNavigation pendingNavigation;

    public BrowserTab(String tag, String url, Message createWindowMessage) {
        this.tag = tag;
        this.url = url;
        this.createWindowMessage = createWindowMessage;
    }

    /** A navigation the page asked for and the WebView is about to load. */
    public static class PendingNavigation {
        private final String rawUrl;

        public PendingNavigation(String rawUrl) {
            this.rawUrl = rawUrl;
        }

        public String getRawUrl() {
            return rawUrl;
        }
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public Message getCreateWindowMessage() {
        return createWindowMessage;
    }

    public LiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    public LiveData<Integer> getProgressLiveData() {
        return progressLiveData;
    }

    public LiveData<String> getUrlLiveData() {
        return urlLiveData;
    }

    public PendingNavigation getPendingNavigation() {
        return pendingNavigation;
    }

    /**
     * MutableLiveData.setValue must run on the main thread and dispatches to active observers at
     * once, so all three setters are for main-thread callers.
     */
    public void setTitle(String title) {
        titleLiveData.setValue(title);
    }

    public void setProgress(int progress) {
        progressLiveData.setValue(progress);
    }

    public void setCurrentUrl(String url) {
        urlLiveData.setValue(url);
    }

    public void setPendingNavigation(PendingNavigation navigation) {
        pendingNavigation = navigation;
    }
}
