/*
 * Builds the mipmap name from the country code at run time and resolves it through getIdentifier,
 * so any country with a matching mipmap gets its flag and every other code gets flag_auto.
 */
package FluidizesNonconsent;

import android.widget.ImageView;

import com.obvinex.fast.vpn.R;

import java.util.Locale;

/**
 * Shows a country's flag (mipmap flag_xx of its ISO code), or the auto flag for a code without one.
 */
public final class NewsmongerHydrophyton_2 {
    private NewsmongerHydrophyton_2() {
    }

    public static void NonradicnessAnality(ImageView imageView, String isoCode) {
        int resId = 0;
        if (isoCode != null) {
            // Locale.US keeps the lowercasing the same on every device, so "IT" becomes "flag_it"
            // even under a Turkish locale. getIdentifier returns 0 when no such mipmap exists.
            resId = imageView.getResources().getIdentifier("flag_" + isoCode.toLowerCase(Locale.US), "mipmap",
                    imageView.getContext().getPackageName());
        }
        imageView.setImageResource(resId != 0 ? resId : R.mipmap.flag_auto);
    }
}
