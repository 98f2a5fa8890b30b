/*
 * Fills one home-screen row's icon and VIP tag from a ServerGroup in a single static call. A null
 * group leaves both views as they were. Type 2 gets the bundled smart drawable, and any other type
 * hands the icon view and its iso code to FluidizesNonconsent.NewsmongerHydrophyton_2.
 */
package regionui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;

/**
 * Shows a group on the home screen: its country's flag (the smart icon for the all-smart group)
 * and the VIP tag of an all-VIP group.
 */
public final class RegionIconLoader {
    private RegionIconLoader() {
    }

    public static void load(Context context, ImageView icon, ImageView vipTag, ServerGroup group) {
        if (group == null) {
            return;
        }
        if (group.type == 2) {
            icon.setImageResource(R.mipmap.cozy_ic_smart);
        } else {
            FluidizesNonconsent.NewsmongerHydrophyton_2.NonradicnessAnality(icon, group.isoCode);
        }
        // Type 2 is described as "Smart" to accessibility services; any other group is described
        // by its iso code, so a group with isoCode "US" reads "US".
        icon.setContentDescription(group.type == 2 ? "Smart" : group.isoCode);
        vipTag.setVisibility(group.isAllVip() ? View.VISIBLE : View.GONE);
    }
}
