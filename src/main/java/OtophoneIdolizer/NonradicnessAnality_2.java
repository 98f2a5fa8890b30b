/*
 * Opens a view intent for the URL, flagged as a new task so that a context which is not an
 * activity can start it. It returns false for an empty URL or when no app handles the intent.
 */
package OtophoneIdolizer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a URL (store links included) in the app that handles it.
 */
public class NonradicnessAnality_2 {
    public static boolean NonradicnessAnality(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
