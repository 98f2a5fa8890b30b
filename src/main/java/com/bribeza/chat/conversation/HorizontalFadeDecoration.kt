/*
 * Fades the edges of a horizontal RecyclerView and spaces its items. onDraw, which RecyclerView
 * calls before drawing children, opens an offscreen layer and stores its save count in the shared
 * layerId. onDrawOver, called after children, paints a horizontal gradient over that layer with
 * the supplied xfermode and restores to the stored count, so the masked items are composited. The
 * left fade appears only while scrollOffset, which ScrollOffsetListener updates, is positive.
 */
package com.bribeza.chat.conversation

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Xfermode
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

class HorizontalFadeDecoration(
    private val scrollOffset: Ref.IntRef,
    private val paint: Paint,
    private val xfermode: Xfermode,
    private val layerId: Ref.IntRef,
    private val activity: ConversationChatActivity,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Position 0 and views with no adapter position (-1) get leading spacing, and every item
        // gets trailing spacing, so spacing sits between items and at both ends.
        if (parent.getChildAdapterPosition(view) <= 0) {
            outRect.left = spacing
        }
        outRect.right = spacing
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val right = parent.width.toFloat()
        // Fade the left edge too once the list has been scrolled
        val gradient = if (scrollOffset.element > 0) {
            // The stops are 0, 0.16, 0.84 and 1: on a 1000 px wide list, the first and last 160 px
            // fade out.
            LinearGradient(
                0f,
                0f,
                right,
                0f,
                intArrayOf(
                    Color.TRANSPARENT,
                    Color.BLACK,
                    Color.BLACK,
                    Color.TRANSPARENT
                ),
                floatArrayOf(0f, 0.16f, 0.84f, 1f),
                Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(
                0f,
                0f,
                right,
                0f,
                intArrayOf(
                    Color.BLACK,
                    Color.BLACK,
                    Color.TRANSPARENT
                ),
                floatArrayOf(0f, 0.84f, 1f),
                Shader.TileMode.CLAMP
            )
        }
        paint.setXfermode(xfermode)
        paint.setShader(gradient)
        canvas.drawRect(
            0f,
            0f,
            right,
            parent.bottom.toFloat(),
            paint
        )
        // The xfermode is cleared after the mask is drawn, so later uses of the shared paint do
        // not carry it.
        paint.setXfermode(null)
        // Restores to the count saved in onDraw, which closes the layer and composites it onto the
        // canvas; onDraw must have run earlier in the same frame.
        canvas.restoreToCount(layerId.element)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (activity.horizontalAdapter.itemCount == 0) {
            paint.setXfermode(null)
        }
        // Offscreen layer so the fade gradient can be applied over the items
        layerId.element = c.saveLayer(
            0f,
            0f,
            parent.width.toFloat(),
            parent.height.toFloat(),
            paint,
            Canvas.ALL_SAVE_FLAG
        )
    }
}
