/*
 * Static helper that forwards to ObjectAnimator.setAutoCancel.
 */
package IxviNor;

import android.animation.ObjectAnimator;

import androidx.annotation.NonNull;

public class AnimatorUtils {
  public static void setAutoCancel(@NonNull ObjectAnimator objectAnimator, boolean cancel) {
    objectAnimator.setAutoCancel(cancel);
  }
}
