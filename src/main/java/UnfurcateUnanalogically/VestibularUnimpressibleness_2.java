/*
 * Opens an ad's landing URL either outside the app or in a new tab of an in-app browser screen.
 * Each instance only keeps a context, and the static factory makes a new instance on every call.
 * For the in-app case, the tab is created first, and its tag and the click info travel to the
 * browser screen as Intent extras under the public keys.
 */
package UnfurcateUnanalogically;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telsavio.telsavio.ad.ui.browser.CommonBrowserActivity;
import com.telsavio.telsavio.ad.ui.browser.manager.TabManager;
import com.telsavio.telsavio.ad.util.ExternalLinkOpener;

/**
 * Opens an ad's landing page: in the ad browser (a given browser screen, or the common one), or
 * outside the app.
 */
public class VestibularUnimpressibleness_2 {
    /**
     * Public, so the browser screen can read the tab tag and the click info under the same keys.
     */
    public static final String EXTRA_KEY_BROWSER_TAB_TAG = "extra_key_browser_tab_tag";
    public static final String EXTRA_KEY_CLICK_INFO = "extra_key_click_info";

    private final Context context;

    private VestibularUnimpressibleness_2(Context context) {
        this.context = context;
    }

    public static VestibularUnimpressibleness_2 PebbleQuodlibetarian(Context context) {
        return new VestibularUnimpressibleness_2(context);
    }

    /** Opens the URL outside the app (Google Play links in the Play Store). */
    public void AchlorhydriaBurgeon(String url) {
        ExternalLinkOpener.openLink(context, url);
    }

    /** Opens the URL in a new tab of the ad browser; browser null means the common browser screen. */
    public void SubtreesCarpocarpal(String url, PorogamousNarial.SproutfulHippopathology_2 clickInfo,
                                    Class<? extends Activity> browser) {
        // The tab is created in the TabManager singleton before the screen starts, so the tag it
        // returns is valid when the screen reads it.
        String tag = TabManager.getInstance(context).createTab(url);
        Intent intent = new Intent(context, browser == null ? CommonBrowserActivity.class : browser)
                .putExtra(EXTRA_KEY_BROWSER_TAB_TAG, tag)
                .putExtra(EXTRA_KEY_CLICK_INFO, clickInfo);
        // Starting a screen from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
