/*
 * Turns a touch on the dialog's window that lands outside its content view into an event the
 * dialog treats as an outside touch, so the dialog can react to it, usually by closing. The
 * constructor keeps the rect's left and top offset and the window touch slop. onTouch shifts the
 * content view's bounds by that offset and passes a changed copy of any event outside them to
 * Dialog.onTouchEvent.
 */
package FentaLor;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

/**
 * 用来监听dialog外部touch事件的listener
 * <p>
 * 当触摸事件分发至dialog的window时，该listener才会拦截触摸事件，因此该listener只能捕获到dialog window内部的触摸时间，在window以外的地方无法捕获
 * <p>
 * 一般用来主动关闭dialog
 */
public class OutsideTouchListener implements View.OnTouchListener {

    @NonNull
    private final Dialog mDialog;
    private final int mLeft;
    private final int mTop;
    private final int mTouchSlop;

    public OutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect rect) {
        mDialog = dialog;
        mLeft = rect.left;
        mTop = rect.top;
        // The scaled window touch slop is used below to place the made-up event past the slop
        // margin on older versions.
        mTouchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(@NonNull View v, @NonNull MotionEvent event) {
        View view = v.findViewById(android.R.id.content);
        // The content bounds are shifted by the rect's left and top offset. For example, a rect
        // left of 20 and a content view at x 10 with width 300 give the span 30 to 330.
        final int left = mLeft + view.getLeft();
        final int right = left + view.getWidth();

        final int top = mTop + view.getTop();
        final int bottom = top + view.getHeight();

        RectF rectF = new RectF(left, top, right, bottom);

        if (!rectF.contains(event.getX(), event.getY())) {
            final MotionEvent copy = MotionEvent.obtain(event);
            // Only an up event is relabelled ACTION_OUTSIDE. Other actions keep their own action
            // on P and later.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                copy.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            // dialog will check the touch event action.
            // If the action is MotionEvent.ACTION_OUTSIDE, it will cancel dialog

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // Below P the copy becomes a down event at (-slop-1, -slop-1), one pixel beyond
                // the slop margin at the window's top-left corner, so the point counts as out of
                // bounds.
                copy.setAction(MotionEvent.ACTION_DOWN);
                copy.setLocation(-mTouchSlop - 1, -mTouchSlop - 1);
            }

            v.performClick();
            // The dialog's own result decides whether this touch is consumed.
            return mDialog.onTouchEvent(copy);
        }

        // Touches inside the content bounds are left for the dialog's views.
        return false;
    }
}
