/*
 * Static helpers for the home activity, plus public static flags shared across screens with no
 * synchronization. onHomeCreated marks home as created and runs the region check. showDisconnectAd
 * sets pendingStop and adShowing and clears them from the ad callbacks. Drawer taps map DrawerMenu
 * indexes to screens, and openHome brings back the existing home with a launch-source extra.
 * showUpgradeIfNewer compares the cloud upgrade config with the installed version code.
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.bribeza.base.util.YoloExtKt;
import com.bribeza.networklibrary.common.model.HttpUserInfo;
import com.bribeza.networklibrary.common.util.AuthUserStore;
import com.github.shadowsocks.Core;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.HomeActivity;
import com.obvinex.vpn.common.more.AboutActivity;
import com.obvinex.vpn.common.more.ProxyInfoActivity;
import com.obvinex.vpn.common.more.faq.FAQActivity;
import com.obvinex.vpn.common.more.feedback.FeedbackActivity;
import com.obvinex.vpn.common.more.share.ShareActivity;
import com.obvinex.vpn.common.bean.UpgradeConfigBean;
import com.obvinex.vpn.dialog.RegionsLimitDialogFragment;
import com.obvinex.vpn.popup.UpdatePopup;

import MiveTia.InterstitialAdManager;
import drawermenu.DrawerMenu;

/**
 * The home screen's shared state and navigation: flags that other screens set for home to act on
 * when it returns, and the drawer's targets.
 */
public final class HomeHelper {
    public static final String PRIVACY_URL = "https://policy.example/static/privacy-policy.html";
    public static final String FEEDBACK_URL = "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=pp_url";

    /** Home has been created in this process; the splash then opens it at once. */
    public static boolean homeCreated;
    /**
     * Nothing in this class reads or sets homePaused, homeStarted or connected; they are written
     * and read by other code.
     */
    public static boolean homePaused;
    public static boolean homeStarted;
    /** The rewarded video of the VIP dialog granted its reward. */
    public static boolean rewardGranted;
    /** A rewarded video was shown from the VIP dialog. */
    public static boolean rewardAdShown;
    /** A full-screen ad is on screen. */
    public static boolean adShowing;
    /** A stop waits for home to be visible again with no ad on screen. */
    public static boolean pendingStop;
    public static boolean connected;
    /** Traffic keeps being reported while home is stopped. */
    public static boolean keepTrafficUpdates;

    private HomeHelper() {
    }

    public static void onHomeCreated(Activity home) {
        homeCreated = true;
        checkRegionAllowed((AppCompatActivity) home);
    }

    /**
     * The business config's authorized countries: from any other country home shows the
     * regions-limit dialog, unless that dialog white-listed the user.
     */
    static void checkRegionAllowed(AppCompatActivity home) {
        // A white-listed user skips the check entirely, before any country lookup.
        if (TelreTor.StorageManager.getBoolean("sp_key_app_white_list_user", false)) {
            return;
        }
        String country = OtophoneIdolizer.AchlorhydriaBurgeon_2.PebbleQuodlibetarian(home);
        // Membership is tested with contains on getCounty's result; any country it does not
        // contain shows the dialog on every onHomeCreated.
        if (!FenleVo.NewsmongerHydrophyton_2.MarmatiteUntwining().NewsmongerHydrophyton().getCounty().contains(country)) {
            RegionsLimitDialogFragment.showIn(home.getSupportFragmentManager());
        }
    }

    /** Back from home leaves the app running in the background, with the VPN as it is. */
    public static void onBackPressed(Activity home) {
        // moveTaskToBack(true) sends the whole task back whatever activity is at its root, so home
        // is not finished and its state is kept.
        home.moveTaskToBack(true);
    }

    public static void hideFixNetworkTip(Activity home) {
        View tip = home.findViewById(R.id.tv_front_page_buoy);
        if (tip != null) {
            tip.setVisibility(View.GONE);
        }
    }

    public static void showGuide(Activity home, View guide) {
        // A finishing home is left alone, so the guide is not shown on a closing screen.
        if (guide != null && !home.isFinishing()) {
            guide.setVisibility(View.VISIBLE);
        }
    }

    public static void hideGuide(View guide) {
        if (guide != null) {
            guide.setVisibility(View.GONE);
        }
    }

    public static void hideAddTimeGuide(HomeActivity home) {
        home.hideAddTimeGuide();
    }

    public static void preloadAd(Activity activity, String scene) {
        InterstitialAdManager.loadInterstitial(activity.getApplicationContext(), scene);
    }

    /**
     * Shows the disconnect ad; the VPN stops once it is closed and home is visible again. When no
     * ad may show now, the VPN stops at once.
     */
    public static void showDisconnectAd(Activity home) {
        // Before the interval has passed, no ad is shown and the stop runs at once, leaving both
        // flags as they were.
        if (!InterstitialAdManager.isIntervalExpired()) {
            Core.GersumOvereasily.AsiatizeBabble();
            return;
        }
        // Both flags are set before show, so anything checking them while the ad is up sees the
        // stop as pending.
        pendingStop = true;
        adShowing = true;
        InterstitialAdManager.show(home, "ad_scenes_disconnect", new NeugkroschenEphebea.NonradicnessAnality_2() {
            @Override
            public void VestibularUnimpressibleness(String requestId, String adPlatform, String adUnitId) {
            }

            @Override
            public void NewsmongerHydrophyton(String requestId, String adPlatform, String adUnitId) {
            }

            // Clears only adShowing; pendingStop stays true, so the stop is left for whatever acts
            // on that flag once home is shown.
            @Override
            public void NonradicnessAnality(String requestId, String adPlatform, String adUnitId) {
                adShowing = false;
            }

            // The callback that carries an error code clears both flags and stops at once, since
            // no ad will close to trigger the deferred stop.
            @Override
            public void PebbleQuodlibetarian(String requestId, String adPlatform, String adUnitId, int errorCode, String msg) {
                adShowing = false;
                pendingStop = false;
                Core.GersumOvereasily.AsiatizeBabble();
            }
        });
    }

    /** Shows the user's id in the drawer. */
    public static void showUid(TextView view) {
        HttpUserInfo user = AuthUserStore.Companion.authUser();
        // With no signed-in user the label is empty; otherwise the uid is shown after the prefix
        // "ID: ".
        view.setText(user == null ? "" : "ID: " + user.getUid());
    }

    public static void onDrawerItemClick(int position, Activity home) {
        // Cases follow DrawerMenu's indexes; an unknown position falls through to default and does
        // nothing.
        switch (position) {
            case DrawerMenu.FAQ:
                home.startActivity(new Intent(home, FAQActivity.class));
                break;
            case DrawerMenu.FEEDBACK:
                FeedbackActivity.start(home, FEEDBACK_URL);
                break;
            case DrawerMenu.SHARE:
                home.startActivity(new Intent(home, ShareActivity.class));
                break;
            case DrawerMenu.RATE_US:
                report.RateGuide.show((AppCompatActivity) home);
                break;
            case DrawerMenu.PRIVACY:
                ProxyInfoActivity.start(home, PRIVACY_URL);
                break;
            case DrawerMenu.ABOUT:
                home.startActivity(new Intent(home, AboutActivity.class));
                break;
            default:
                break;
        }
    }

    /** Back to home, which connects the current group again (a region was picked). */
    public static void backHomeReconnect(Context context) {
        // openHome carries this code to home in the home_activity_launch_src extra.
        openHome(context, 6003);
    }

    /** Back to home, which asks for video time again. */
    public static void backHomeForVideo(Activity activity) {
        openHome(activity, 1002);
    }

    /** The region is not allowed: the app closes. */
    public static void closeApp(AppCompatActivity activity) {
        activity.finishAffinity();
    }

    private static void openHome(Context context, int launchSource) {
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running home: activities above it are finished, and
        // home receives the intent in onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("home_activity_launch_src", launchSource);
        PriviVo.VestibularUnimpressibleness_2.VestibularUnimpressibleness(context, intent);
    }

    /**
     * The cloud config's upgrade_config: a version code above the installed one shows the update
     * popup, whose button opens the config's URL; a forced update cannot be closed.
     */
    public static void showUpgradeIfNewer(Activity home) {
        UpgradeConfigBean upgrade = FenleVo.NewsmongerHydrophyton_2.MarmatiteUntwining().PebbleQuodlibetarian().getUpgradeConfig();
        // Any of these ends the method here: a missing config, a version code not above the
        // installed one (for example, config 5 against installed 5), or a finishing home.
        if (upgrade == null || upgrade.getVersionCode() <= AppUtils.getAppVersionCode() || home.isFinishing()) {
            return;
        }
        new UpdatePopup(home).showWithText(upgrade.getTitle(), upgrade.getUpdateDesc(),
                home.getString(R.string.update_version_pop_ok), !upgrade.getForceUpdate(), () -> {
                    YoloExtKt.openStoreUrl(home, upgrade.getUrl());
                    // Returns Kotlin's Unit because the callback is a Kotlin function type, which
                    // Java must answer with a value.
                    return kotlin.Unit.INSTANCE;
                });
    }
}
