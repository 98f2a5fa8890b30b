package home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bribeza.networklibrary.common.model.HttpUserInfo;
import com.bribeza.networklibrary.common.util.AuthUserStore;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.HomeActivity;
import com.obvinex.vpn.common.more.AboutActivity;
import com.obvinex.vpn.common.more.ProxyInfoActivity;
import com.obvinex.vpn.common.more.faq.FAQActivity;
import com.obvinex.vpn.common.more.feedback.FeedbackActivity;
import com.obvinex.vpn.common.more.share.ShareActivity;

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
    }

    /** Back from home leaves the app running in the background, with the VPN as it is. */
    public static void onBackPressed(Activity home) {
        home.moveTaskToBack(true);
    }

    public static void hideFixNetworkTip(Activity home) {
        View tip = home.findViewById(R.id.tv_front_page_buoy);
        if (tip != null) {
            tip.setVisibility(View.GONE);
        }
    }

    public static void showGuide(Activity home, View guide) {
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

    /** Shows the user's id in the drawer. */
    public static void showUid(TextView view) {
        HttpUserInfo user = AuthUserStore.Companion.authUser();
        view.setText(user == null ? "" : "ID: " + user.getUid());
    }

    public static void onDrawerItemClick(int position, Activity home) {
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
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("home_activity_launch_src", launchSource);
        PriviVo.VestibularUnimpressibleness_2.VestibularUnimpressibleness(context, intent);
    }
}
