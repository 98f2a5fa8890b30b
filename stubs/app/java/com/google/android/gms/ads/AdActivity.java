// Stand-in for com.google.android.gms.ads.AdActivity of the Google Mobile Ads SDK: the blank
// full-screen page a full-screen ad of the stand-in shows on. It tells its ad when it opens,
// when it is tapped and when it closes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class AdActivity extends Activity {
    static final String EXTRA_AD_ID = "com.google.android.gms.ads.extra_ad_id";
    private FullScreenAds.Shown ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View page = new View(this);
        setContentView(page);
        ad = FullScreenAds.attach(getIntent().getIntExtra(EXTRA_AD_ID, -1), this);
        if (ad == null) {
            finish();
            return;
        }
        page.setOnClickListener(v -> ad.clicked());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            ad.closed();
        }
    }
}
