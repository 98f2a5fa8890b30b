/*
 * Gates chat features through static checks. isAllowed requires an unrestricted user channel and
 * no flag. isBlockedSource runs only when isAllowed holds and no review is in progress, then
 * matches the install source against ChatFunctionManager's keyword list. The enabled field is set
 * here but not read in this class.
 */
package ZalvaNia;

import android.text.TextUtils;

import com.bribeza.base.install.AppReviewHelper;
import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.List;

/**
 * Decides whether chat functions are available for the current user and install source.
 */
public class ChannelGate {

    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        ChannelGate.enabled = enabled;
    }

    public static boolean isFlagged() {
        return SelsaRen.VestibularUnimpressibleness_2.RarifyUnthanked();
    }

    public static boolean isAllowed() {
        if (!com.bribeza.base.auth.UserChannelChecker.INSTANCE.isUnrestricted()) {
            return false;
        }
        return !isFlagged();
    }

    /**
     * Whether the install source (lower-cased) contains one of the channel keywords.
     */
    public static boolean isBlockedSource() {
        if (!isAllowed()){
            return false;
        }
        // While the app is under review, the source is reported as not blocked.
        if (AppReviewHelper.INSTANCE.isUnderReview()) {
            return false;
        }
        InstallInfoBean bean = SelsaRen.VestibularUnimpressibleness_2.StoreyAmpongue();
        String source;

        // Prefers the UTM source from install info and falls back to another source when the bean
        // is null or its UTM source is empty.
        if (bean != null && !TextUtils.isEmpty(bean.getUtmSource())) {
            source = bean.getUtmSource();
        } else {
            source = SelsaRen.VestibularUnimpressibleness_2.BelviLia();
        }
        // Only the source is lower-cased and matching is by substring, so "com.facebook.ads"
        // contains "facebook" and returns true.
        source = source.toLowerCase();
        List<String> list = ChatFunctionManager.getInstance().getBlockedKeywords();
        for (String s : list) {
            if (source.contains(s)) {
                return true;
            }
        }
        return false;
    }
}
