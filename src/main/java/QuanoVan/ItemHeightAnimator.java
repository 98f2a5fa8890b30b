/*
 * Creates the height animator used for expanding and collapsing list items. It measures the item's
 * current height and the height its content now needs, and animates between them. While the
 * animation runs it keeps the holder from being recycled, and when it ends it restores
 * match-parent width and wrap-content height.
 */
package QuanoVan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/***
 * 动画Resource
 */

public class ItemHeightAnimator {
    public static Animator createAnimator(RecyclerView.ViewHolder holder){
        View parent= (View) holder.itemView.getParent();
        if (parent==null){
            throw new IllegalStateException("Cannot animate the activity_summary of a view that has no parent");
        }
        //初始化View的高度，包含原始尺寸和目标尺寸；
        int initialSize=holder.itemView.getMeasuredHeight();
        //在父View中的测量规则，宽度不超过父View的宽度，高度不受限制
        int widthMeasureSpec= View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(),
                View.MeasureSpec.AT_MOST);
        // An AT_MOST width capped at the parent's width with an UNSPECIFIED height lets the item
        // report its full content height, which becomes the animation's end value.
        int heightMeasureSpec= View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //在原有测量规则的基础上确定目标尺寸大小
        holder.itemView.measure(widthMeasureSpec,heightMeasureSpec);
        int targetSize=holder.itemView.getMeasuredHeight();
        //创建一高度变化动画
        Animator animator= QuanoVan.HeightAnimatorFactory.createHeightAnimator(holder.itemView,initialSize,targetSize);
        //动画监听器
        animator.addListener(new RecyclableListener(holder));
        //动画结束后还原布局
        animator.addListener(new ResetLayoutListener(holder.itemView,-1,-2));

        return animator;
    }
    /***
     * 动画进行中禁止ViewHolder被回收，动画结束或取消后恢复可回收
     */
    public static class RecyclableListener extends AnimatorListenerAdapter {
        private final RecyclerView.ViewHolder holder;
        public RecyclableListener(RecyclerView.ViewHolder holder){
            this.holder=holder;
        }
        @Override
        public void onAnimationStart(Animator animator){
            // Each false is paired with a true on cancel or end; RecyclerView counts these calls,
            // so overlapping animations on one holder keep it unrecyclable until all of them
            // finish.
            this.holder.setIsRecyclable(false);
        }
        @Override
        public void onAnimationCancel(Animator animator){
            this.holder.setIsRecyclable(true);
        }
        @Override
        public void onAnimationEnd(Animator animator){
            this.holder.setIsRecyclable(true);
        }
    }

    public static class ResetLayoutListener extends AnimatorListenerAdapter{
        private final View view;
        private final int width;
        private final int height;

        public ResetLayoutListener(View view,int width,int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ViewGroup.LayoutParams layoutParams= view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }
}
