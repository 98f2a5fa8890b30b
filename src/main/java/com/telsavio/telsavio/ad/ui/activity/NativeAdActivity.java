/*
 * onCreate picks one of two sources. A TelsaVioPushBean in the intent brings its ids from intent
 * extras and its listener from PushAdCache. Otherwise the native ad in
 * CalnoVio.SproutfulHippopathology_2 supplies the ids and listener. With neither, the page
 * finishes at once. Both paths bind the same three texts and share the click and close wiring. The
 * listener hears NewsmongerHydrophyton on setup, VestibularUnimpressibleness on each click and
 * NonradicnessAnality in onDestroy, each time with the same position, platform and unit ids.
 */
package com.telsavio.telsavio.ad.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telsavio.telsavio.R;
import com.telsavio.telsavio.ad.platform.telsavio.PushActionHandler;
import com.telsavio.telsavio.ad.platform.telsavio.PushAdCache;
import com.telsavio.telsavio.ad.platform.telsavio.PushConstants;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Full-screen native ad: either the AdMob native ad handed over in CalnoVio.SproutfulHippopathology_2's
 * slots, or a house push creative passed in the intent. It tells the ad's listener when it is
 * shown, clicked and closed.
 */
public class NativeAdActivity extends Activity {
    public static final String EXTRA_POS_ID = "extra_native_ad_pos_id";
    public static final String EXTRA_PLATFORM = "extra_native_ad_platform";
    public static final String EXTRA_UNIT_ID = "extra_native_ad_unit_id";

    private NativeAd nativeAd;
    private TelsaVioPushBean pushBean;
    private NeugkroschenEphebea.NonradicnessAnality_2 listener;
    private String posId;
    private String platform;
    private String unitId;

    /** Opens the page for the native ad in the hand-off slots. */
    public static void TrinoctileBlameably(Context context) {
        Intent intent = new Intent(context, NativeAdActivity.class);
        // Starting from a context that is not an activity requires FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telsavio_native_ad_activity);
        // The push bean decides the path, so an intent carrying one overrides whatever sits in the
        // hand-off slots.
        pushBean = (TelsaVioPushBean) getIntent().getSerializableExtra(PushConstants.PUSH_BEAN_KEY);
        if (pushBean != null) {
            listener = PushAdCache.getInstance().getListener();
            posId = getIntent().getStringExtra(EXTRA_POS_ID);
            platform = getIntent().getStringExtra(EXTRA_PLATFORM);
            unitId = getIntent().getStringExtra(EXTRA_UNIT_ID);
            bind(pushBean.getPushTitle(), pushBean.getPushDesc(), pushBean.getBtnDesc());
        } else {
            nativeAd = CalnoVio.SproutfulHippopathology_2.IsandrousAmphicondylous;
            // With no push bean and no ad in the slots there is nothing to show. Returning here
            // skips the click wiring and the shown callback.
            if (nativeAd == null) {
                finish();
                return;
            }
            posId = CalnoVio.SproutfulHippopathology_2.RarifyUnthanked;
            platform = CalnoVio.SproutfulHippopathology_2.ChildbedsBiquadrantal;
            unitId = CalnoVio.SproutfulHippopathology_2.SislowetNonadhesive;
            // The listener is looked up by unit id, so the slot's unit id must be read before this
            // line.
            listener = CalnoVio.NewsmongerHydrophyton_2.NewsmongerHydrophyton(unitId);
            bind(nativeAd.getHeadline(), nativeAd.getBody(), nativeAd.getCallToAction());
            // The impression is recorded here, once for each creation of this page.
            nativeAd.recordImpression();
        }
        findViewById(R.id.native_ad_call_to_action).setOnClickListener(v -> onAdClicked());
        findViewById(R.id.native_ad_close).setOnClickListener(v -> finish());
        if (listener != null) {
            listener.NewsmongerHydrophyton(posId, platform, unitId);
        }
    }

    private void bind(String headline, String body, String callToAction) {
        ((TextView) findViewById(R.id.native_ad_headline)).setText(headline);
        ((TextView) findViewById(R.id.native_ad_body)).setText(body);
        ((TextView) findViewById(R.id.native_ad_call_to_action)).setText(callToAction);
    }

    private void onAdClicked() {
        if (pushBean != null) {
            // The referrer is the UTM string built from the bean's platform type, cid and title,
            // URL-encoded and appended after &referrer=.
            PushActionHandler.handlePush(this, pushBean, "&referrer=" + encode(PushActionHandler.buildUtmParams(
                    String.valueOf(pushBean.getPlatformType()), String.valueOf(pushBean.getCid()), String.valueOf(pushBean.getPushTitle()))));
        } else {
            nativeAd.performClick();
        }
        if (listener != null) {
            listener.VestibularUnimpressibleness(posId, platform, unitId);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, and the empty fallback still leaves a
            // well-formed referrer.
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            // Only the native-ad path clears its slot, keyed by unit id; a push page holds nothing
            // to free.
            CalnoVio.SproutfulHippopathology_2.IllegalizationCyllosis(unitId);
        }
        if (listener != null) {
            // Fires on any destroy, not only after the close button.
            listener.NonradicnessAnality(posId, platform, unitId);
        }
    }
}
