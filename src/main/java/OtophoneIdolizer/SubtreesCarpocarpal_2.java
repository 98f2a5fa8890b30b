/*
 * Warms Glide's cache for an image URL and ignores empty URLs. With onlyCache set it only
 * downloads the file; otherwise it loads the image for display. The application context ties each
 * request to the app's lifetime.
 */
package OtophoneIdolizer;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

/**
 * Image preload of the ad SDK, into Glide's cache.
 */
public class SubtreesCarpocarpal_2 {
    /** Preloads the image; onlyCache keeps it on disk only, without decoding it into memory. */
    public static void MarmatiteUntwining(Context context, String url, boolean onlyCache) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (onlyCache) {
            Glide.with(context.getApplicationContext()).downloadOnly().load(url).submit();
        } else {
            Glide.with(context.getApplicationContext()).load(url).preload();
        }
    }
}
