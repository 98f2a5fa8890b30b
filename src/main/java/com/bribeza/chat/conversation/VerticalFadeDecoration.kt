/*
 * Fades the top edge of a vertical RecyclerView and spaces its items. onDraw opens an offscreen
 * layer covering the list and stores its save count in layerId. onDrawOver, which RecyclerView
 * calls after drawing children, draws the supplied gradient with the supplied xfermode across a
 * top band. It then restores to that count so the masked layer is composited.
 */
package com.bribeza.chat.conversation

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Xfermode
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

class VerticalFadeDecoration(
    private val paint: Paint,
    private val xfermode: Xfermode,
    private val gradient: LinearGradient,
    private val fadeHeight: Int,
    private val layerId: Ref.IntRef,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // The first item, or a view with no adapter position, gets top spacing; every item gets
        // bottom spacing.
        if (position <= 0) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Mask the top edge of the items drawn into the layer, then composite it
        paint.setXfermode(xfermode)
        paint.setShader(gradient)
        // The band is a tenth of fadeHeight: with a fadeHeight of 400, only the top 40 px are
        // masked.
        c.drawRect(
            0f,
            0f,
            parent.right.toFloat(),
            fadeHeight * 0.1f,
            paint
        )
        paint.setXfermode(null)
        c.restoreToCount(layerId.element)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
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
