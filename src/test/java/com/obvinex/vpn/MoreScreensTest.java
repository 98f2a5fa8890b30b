/*
 * Robolectric tests that drive the secondary screens through their real layouts: the FAQ list and
 * its feedback link, the about page and privacy link, the share list and its copy-invite row, the
 * rating dialog, and a forced-update popup raised by an edited cloud config. Work that arrives
 * from background threads is awaited with waitFor, which alternates real sleeps with draining the
 * paused main looper. findText walks every window's view tree, so text shown in popups outside the
 * activity can be found and clicked.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.more.AboutActivity;
import com.obvinex.vpn.common.more.ProxyInfoActivity;
import com.obvinex.vpn.common.more.faq.FAQActivity;
import com.obvinex.vpn.common.more.feedback.FeedbackActivity;
import com.obvinex.vpn.common.more.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    /** Runs the main looper until the condition holds (work arrives from background threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This gives at most 200 rounds of 10 ms, about two seconds of real time, to let
        // background threads post their results before the main looper runs them.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked again here, so running out of rounds fails with a message
        // instead of silently going on.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    @Test
    public void faqListsTheQuestionsAndOpensFeedbackForMore() throws Exception {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.recyler_fqa_list);
        // The FAQ items load asynchronously, so the test waits until the list is visible and has
        // at least one laid-out child before reading rows.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        assertEquals(8, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.tv_faq_question);
        assertEquals("What is a VPN?", first.getText().toString());

        // Tapping the "more questions" row must start FeedbackActivity, and the captured intent is
        // then used to build that screen.
        faq.findViewById(R.id.more_question_layout).performClick();
        Intent next = shadowOf(faq).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        assertEquals("Feedback", feedback.getTitle().toString());
        // The feedback web view must load exactly the URL that the intent carried under
        // key_url_bundle.
        assertEquals(next.getStringExtra("key_url_bundle"),
                shadowOf((android.webkit.WebView) feedback.findViewById(R.id.wv_common_webview_webview)).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheAppAndOpensThePrivacyPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Cozy VPN", ((TextView) about.findViewById(R.id.about_app_name_tv)).getText().toString());
        about.findViewById(R.id.about_privacy_policy_layout).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(ProxyInfoActivity.class.getName(), next.getComponent().getClassName());

        // The privacy screen is built from the intent that the about page started, so its title
        // and loaded URL come from that intent.
        ProxyInfoActivity privacy = Robolectric.buildActivity(ProxyInfoActivity.class, next).setup().get();
        assertEquals("Privacy Policy", privacy.getTitle().toString());
        assertEquals("https://policy.example/static/privacy-policy.html",
                shadowOf((android.webkit.WebView) privacy.findViewById(R.id.wv_common_webview_webview)).getLastLoadedUrl());
    }

    @Test
    public void shareListsTextShareAppsAndCopiesTheInvite() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Registers a messaging-app activity with an ACTION_SEND text/plain filter in the shadow
        // package manager, so the share list finds one installed target that accepts a text share.
        ComponentName telegram = new ComponentName("org.telegram.messenger", "org.telegram.messenger.LaunchActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(telegram);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(telegram, filter);

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        RecyclerView list = share.findViewById(R.id.faq_list);
        // The share rows are filled in later, so the test waits for both adapter items and
        // laid-out children.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Telegram is installed and takes a text share; copy and more are always offered; the
        // apps that are not installed are left out.
        assertEquals(3, list.getAdapter().getItemCount());

        // This finds the row labelled "Copy link". If no row matches, copy stays null and the
        // click below throws.
        View copy = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.invite_app_tv);
            if ("Copy link".contentEquals(label.getText())) {
                copy = list.getChildAt(i);
            }
        }
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the invite text joined to the share message.
        assertEquals("I use a fast, free VPN and you can too: Try this fast and free VPN",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rateDialogSendsLowStarsToFeedbackAndRemembersTheRating() {
        // Gets the storage instance with the application context before the dialog or the later
        // getBoolean uses it.
        TelreTor.StorageManager.getInstance(RuntimeEnvironment.getApplication());
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        report.RateGuide.showIfNeeded(host);
        // Fragment transactions are committed on the main looper, so it is idled before looking
        // the dialog up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                host.getSupportFragmentManager().findFragmentByTag("RateDialogFragment");
        dialog.getDialog().findViewById(R.id.two_call_result_imageView).performClick();
        // Advances the looper clock by 600 ms so that any delayed reaction to the low-star tap has
        // run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));

        assertEquals(FeedbackActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Giving a rating stores true under the rate key.
        assertTrue(TelreTor.StorageManager.getBoolean(JalvaRia.SpKeys.rateKey, false));

        // a high star tapped just before the dialog is closed asks for no review
        com.obvinex.vpn.tool.RateDialogFragment again =
                com.obvinex.vpn.tool.RateDialogFragment.show(host, host.getSupportFragmentManager(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        again.getDialog().findViewById(R.id.four_call_result_imageView).performClick();
        // The close button is tapped straight after a four-star tap, and after the same 600 ms no
        // activity may have been started.
        again.getDialog().findViewById(R.id.star_close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionInTheCloudConfigShowsAForcedUpdatePopup() throws Exception {
        stubs.server.StubServer server = stubs.server.StubServer.forApp();
        // Each of the three config routes is wrapped. The original handler still builds the reply,
        // and an upgrade_config block with force_update true and version_code 99 is added before
        // returning it, so whichever path the app asks for carries the upgrade.
        for (String path : new String[]{"/cfg/newuser", "/cfg/olduser", "/cfg/lowuser"}) {
            stubs.server.StubServer.Route config = server.routeOf(path);
            server.route(path, request -> {
                // The original reply is cast to a map and changed in place, so that map must be
                // mutable.
                java.util.Map<String, Object> data = (java.util.Map<String, Object>) config.apply(request);
                java.util.Map<String, Object> upgrade = new java.util.HashMap<>();
                upgrade.put("title", "Version 2");
                upgrade.put("msg", "Faster servers");
                upgrade.put("jump_url", "https://example.org/download");
                upgrade.put("force_update", true);
                upgrade.put("version_code", 99);
                data.put("upgrade_config", upgrade);
                return data;
            });
        }
        HomeActivity home = AppStartTest.startApp();
        // The popup is found by its message text, which appears only once the config has been
        // fetched and parsed.
        waitFor(() -> findText("Faster servers") != null);
        View button = findText("Update");
        button.performClick();
        // The Update button starts an activity on the application whose data is the config's
        // jump_url.
        Intent opened = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals("https://example.org/download", opened.getDataString());
        // a forced update stays open
        assertTrue(findText("Faster servers").isShown());
    }

    /** A text view with this text in any window on screen (popups have windows of their own). */
    private static TextView findText(String text) {
        // Reads WindowManagerGlobal's private mViews list by reflection to get the root view of
        // every window, not just the activity's.
        java.util.List<View> roots = org.robolectric.util.ReflectionHelpers.getField(
                android.view.WindowManagerGlobal.getInstance(), "mViews");
        // Walks the views breadth-first and returns the first TextView whose text equals the given
        // string, or null after the whole tree.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(roots);
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }
}
