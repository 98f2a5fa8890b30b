/*
 * Wraps one ProgressBar on a 0 to 100 scale. reset shows it empty at the start of a load.
 * setProgress hides it at 100 and shows it for any lower value, so 60 keeps it visible.
 */
package com.telsavio.telsavio.ad.ui.browser.manager;

import android.view.View;
import android.widget.ProgressBar;

/**
 * The page-load bar of the ad browser: shown while a page loads, hidden at 100.
 */
public class ProgressController {
    private final ProgressBar progressBar;

    public ProgressController(ProgressBar progressBar) {
        this.progressBar = progressBar;
        progressBar.setMax(100);
    }

    public void reset() {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }
}
