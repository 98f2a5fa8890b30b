/*
 * Moves a highlight across the text in a loop. onSizeChanged builds a horizontal gradient (light,
 * white, light) as wide as the view and sets it as the shader on the view's own text paint. onDraw
 * then slides that gradient by moving its local matrix and scheduling the next redraw. Nothing
 * animates until onSizeChanged has created the matrix, because onDraw checks it before every step.
 */
package com.obvinex.vpn.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

class ShiningTextView(context: Context, attrs: AttributeSet?) : YoloTextView(context, attrs) {
    /**
     * When this is non-null, onSizeChanged has run and onDraw may advance the animation.
     */
    private var mGradientMatrix: Matrix? = null
    private var mLinearGradient: LinearGradient? = null
    private var mViewWidth = 0
    private var mTranslate = 0
    private var mPaint: Paint? = null
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mGradientMatrix != null) {
            // Each frame moves the gradient by a fifth of the width. With width 500 it steps 100,
            // 200 and so on up to 1000, then 1100 is over 1000 and wraps to -500.
            mTranslate += mViewWidth / 5
            if (mTranslate > 2 * mViewWidth) {
                mTranslate = -mViewWidth
            }
            mGradientMatrix!!.setTranslate(mTranslate.toFloat(), 0f)
            if (mLinearGradient != null) {
                mLinearGradient!!.setLocalMatrix(mGradientMatrix)
            }
            // Scheduling the next redraw from inside onDraw keeps the loop running about every 100
            // ms for as long as the view keeps drawing.
            postInvalidateDelayed(100)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The width is stored only on the first size change, so later resizes keep the first
        // gradient width.
        if (mViewWidth == 0) {
            mViewWidth = w
        }
        if (mViewWidth > 0) {
            // Using the view's own paint means the shader applies to the drawn text.
            mPaint = paint
        }
        val lightColor = Color.parseColor("#FDDF61")
        val darkColor = Color.parseColor("#ffffff")
        // CLAMP fills anything beyond the gradient with the edge color, so only the white band
        // appears to travel.
        mLinearGradient = LinearGradient(
            0f, 0f, mViewWidth.toFloat(), 0f, intArrayOf(
                lightColor,
                darkColor,
                lightColor
            ), null,
            Shader.TileMode.CLAMP
        )
        mPaint?.shader = mLinearGradient
        mGradientMatrix = Matrix()
    }
}
