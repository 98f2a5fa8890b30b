/*
 * Adapter on MarshbuckLocomotive.VestibularUnimpressibleness_2 that reports two inherited string
 * fields and forwards each ad callback, with its message, to a private Helper built once in the
 * constructor.
 */
package MiveVel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 广告平台适配器
 */

public class ChannelAdapter extends MarshbuckLocomotive.VestibularUnimpressibleness_2 {
    private final Helper helper;

    public ChannelAdapter() {
        helper = new Helper();
    }

    @Override
    public String AchlorhydriaBurgeon() {
        return SproutfulHippopathology;
    }

    @Override
    public String NewsmongerHydrophyton() {
        return VestibularUnimpressibleness;
    }

    @Override
    public void VestibularUnimpressibleness(@NonNull Context context, NeugkroschenEphebea.VestibularUnimpressibleness_2 adItem, String msg) {
        // The platform string passed on comes from NewsmongerHydrophyton(), so it is the inherited
        // VestibularUnimpressibleness field, not SproutfulHippopathology.
        helper.handle(context, NewsmongerHydrophyton(), msg, adItem);
    }

    private class Helper {
        private void handle(Context context, String platform, String msg, @NonNull NeugkroschenEphebea.VestibularUnimpressibleness_2 adItem) {
            // Returns at once when msg is null or has length zero.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
        }
    }
}
