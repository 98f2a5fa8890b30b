/*
 * Constant row indexes, plus the list of title resource ids they index into.
 */
package drawermenu;

import com.obvinex.fast.vpn.R;

import java.util.Arrays;
import java.util.List;

/**
 * The rows of the home drawer, as their title strings, in the order HomeHelper.onDrawerItemClick
 * reads them.
 */
public final class DrawerMenu {
    /**
     * Indexes into getItems; reordering that list without renumbering these changes which screen a
     * tap opens.
     */
    public static final int FAQ = 0;
    public static final int FEEDBACK = 1;
    public static final int SHARE = 2;
    public static final int RATE_US = 3;
    public static final int PRIVACY = 4;
    public static final int ABOUT = 5;

    private DrawerMenu() {
    }

    /**
     * Builds a new fixed-size list on each call.
     */
    public static List<Integer> getItems() {
        return Arrays.asList(R.string.drawer_faq, R.string.drawer_feedback, R.string.drawer_share,
                R.string.drawer_rate_us, R.string.privacy_policy, R.string.about_title);
    }
}
