/*
 * Requests review info from Play Core without blocking, and launches the review flow over the
 * activity only once that request completes. The single shared instance is used for every call.
 */
package FluidizesNonconsent;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Google Play's in-app review: asks Play for a review flow and shows it over the activity.
 */
public final class NonradicnessAnality_2 {
    public static final NonradicnessAnality_2 VestibularUnimpressibleness = new NonradicnessAnality_2();

    private NonradicnessAnality_2() {
    }

    public void NonradicnessAnality(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            // Nothing is shown when the request failed or the activity is already finishing by the
            // time the reply arrives. The caller is not told of either outcome.
            if (task.isSuccessful() && !activity.isFinishing()) {
                ReviewInfo info = task.getResult();
                manager.launchReviewFlow(activity, info);
            }
        });
    }
}
