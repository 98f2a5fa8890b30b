/*
 * Builds integer animators that resize a view by writing each animated value into its layout
 * height.
 */
package QuanoVan;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/***
 * 创建高度变化的Resource
 */

public class HeightAnimatorFactory {
    public static Animator createHeightAnimator(View view,int initialSize,int finalSize) {
        ValueAnimator animator=ValueAnimator.ofInt(initialSize,finalSize);
        animator.addUpdateListener(new HeightUpdateListener(view));
        return animator;
    }


    public static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
         private final View view;
         public HeightUpdateListener(View view) {
             this.view = view;
         }
         @Override
         public void onAnimationUpdate(ValueAnimator animator) {
             ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
             // ofInt makes the animated value an Integer, and calling setLayoutParams again
             // requests a new layout so the height change shows on each frame.
             layoutParams.height = (Integer) animator.getAnimatedValue();
             view.setLayoutParams(layoutParams);
         }
    }
}
