/*
 * A process-wide singleton, made on the first getInstance call, that maps random UUID tags to
 * BrowserTab objects; every method is synchronized on that one instance. createTab stores a tab
 * built from a URL or a new-window message and returns its tag, which screens pass between them.
 * openTab never returns null: it stores an empty tab under an unknown or released tag. findTab, by
 * contrast, returns null for such a tag.
 */
package com.telsavio.telsavio.ad.ui.browser.manager;

import android.content.Context;
import android.os.Message;

import com.telsavio.telsavio.ad.ui.browser.tab.BrowserTab;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The ad browser's open tabs by tag: a screen opens its tab by the tag it was started with and
 * releases it when it closes.
 */
public class TabManager {
    private static TabManager instance;
    private final Map<String, BrowserTab> tabs = new HashMap<>();

    private TabManager() {
    }

    public static synchronized TabManager getInstance(Context context) {
        if (instance == null) {
            instance = new TabManager();
        }
        return instance;
    }

    /** A new tab for a URL; gives its tag. */
    public synchronized String createTab(String url) {
        return add(url, null);
    }

    /** A new tab for a page's new-window request; gives its tag. */
    public synchronized String createTab(Message createWindowMessage) {
        return add(null, createWindowMessage);
    }

    /** The tab of the tag, or an empty one when it was released. */
    public synchronized BrowserTab openTab(String tag) {
        BrowserTab tab = tabs.get(tag);
        if (tab == null) {
            tab = new BrowserTab(tag, null, null);
            tabs.put(tag, tab);
        }
        return tab;
    }

    public synchronized BrowserTab findTab(String tag) {
        return tabs.get(tag);
    }

    /**
     * Removing an unknown tag does nothing, and a later openTab with the same tag starts an empty
     * tab.
     */
    public synchronized void release(String tag) {
        tabs.remove(tag);
    }

    private String add(String url, Message createWindowMessage) {
        String tag = UUID.randomUUID().toString();
        tabs.put(tag, new BrowserTab(tag, url, createWindowMessage));
        return tag;
    }
}
