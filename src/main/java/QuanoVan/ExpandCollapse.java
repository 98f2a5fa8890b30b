/*
 * Shows or hides an expandable part of a RecyclerView item by animating the item's height and then
 * fading the part in. expand and collapse set the part's visibility first, then ask
 * ItemHeightAnimator for a height animator measured against that new visibility, and report the
 * result through an optional callback. ExpansionTracker keeps the single expanded adapter position
 * and routes taps and rebinds to these two methods, so at most one tracked item stays expanded.
 */
package QuanoVan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/***
 * 帮助展开与关闭动画，逻辑与交互
 */
public class ExpandCollapse {
    /***
     * 使用具有监听事件过渡，展开一个RecyclerView ViewItem
     *
     * @param holder           ViewItem展开
     * @param view             看得到的部分
     * @param shouldAnimation true 播放动画
     * @param callback         动画结束后调用的回调
     */
    public static void expand(final RecyclerView.ViewHolder holder, final View view, boolean shouldAnimation, final ExpansionCallback callback) {
        if (view == null) {
            return;
        }
        // Visibility must change before createAnimator measures the item, so that the target
        // height includes the part; for example, an item at 120 px whose part adds 80 px animates
        // from 120 to 200.
        if (shouldAnimation) {
            view.setVisibility(View.VISIBLE);
            //展开动画
            Animator animator = ItemHeightAnimator.createAnimator(holder);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    //完成动画渐变
                    Animator animation = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f);
                    animation.addListener(new ItemHeightAnimator.RecyclableListener(holder));
                    animation.start();
                    if (callback != null) {
                        callback.onExpansionChanged(holder, true);
                    }
                }
            });
            animator.setDuration(300);
            animator.start();
        } else {
            //不放映，直接显示状态
            view.setVisibility(View.VISIBLE);
            view.setAlpha(1.0f);
        }
    }

    /***
     * 用动画折叠一个RecyclerView项目的视图
     *
     * @param holder           ViewHolder
     * @param view             可视部分
     * @param shouldAnimation 启动动画
     * @param callback         回调 可选的
     */
    public static void collapse(final RecyclerView.ViewHolder holder, final View view, boolean shouldAnimation, final ExpansionCallback callback) {
        if (shouldAnimation) {
            // Hiding first makes the measured target height exclude the part, so the animator
            // shrinks the item; cancel and end both leave the same hidden, transparent state and
            // both still notify the callback.
            view.setVisibility(View.GONE);
            Animator animator = ItemHeightAnimator.createAnimator(holder);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    view.setAlpha(0.0f);
                    if (callback != null) {
                        callback.onExpansionChanged(holder, false);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    view.setVisibility(View.GONE);
                    view.setAlpha(0.0f);
                    if (callback != null) {
                        callback.onExpansionChanged(holder, false);
                    }
                }
            });
            animator.setDuration(300);
            animator.start();
        } else {
            view.setVisibility(View.GONE);
            view.setAlpha(0.0f);
        }
    }


    public interface Expandable {
        /*** 可展开的视图 */
        View expandableView();
    }

    /***
     * 存储记录项展开后的位置
     */
    public static class  ExpansionTracker<VH extends RecyclerView.ViewHolder & Expandable> {
        /**
         * Adapter position of the one expanded item, or -1 when none is expanded.
         */
        private int expandedPosition;

        public ExpansionTracker() {
            expandedPosition = -1;
        }

        public void toggle(VH holder, ExpansionCallback callback) {
            if (expandedPosition == holder.getPosition()) {
                expandedPosition = -1;
                collapse(holder, holder.expandableView(), true, callback);
            } else {
                // The previous position is read before being overwritten; when it is -1 or its
                // holder is not attached, findViewHolderForAdapterPosition yields null and nothing
                // else is collapsed.
                int oldExpandedPosition = expandedPosition;
                expandedPosition = holder.getPosition();
                expand(holder, holder.expandableView(), true, callback);
                VH old = (VH) ((RecyclerView) holder.itemView.getParent()).findViewHolderForAdapterPosition(oldExpandedPosition);
                if (old != null) {
                    collapse(old, old.expandableView(), true, callback);
                }
            }
        }

        /**
         * Restores the remembered state with no animation or callback, so a reused holder drops
         * whatever state its previous item left.
         */
        public void bind(VH holder, int position) {
            if (position == expandedPosition) {
                expand(holder, holder.expandableView(), false, null);
            } else {
                collapse(holder, holder.expandableView(), false, null);
            }
        }
    }

    public interface ExpansionCallback<VH extends RecyclerView.ViewHolder & Expandable> {
        void onExpansionChanged(VH holder, boolean isExpanded);
    }
}
