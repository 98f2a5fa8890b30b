/*
 * Scales ViewPager2 pages down toward minScale as they move away from the center. It also moves
 * each page's pivot so that side pages shrink toward the centered one.
 */
package com.bribeza.chat.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 缩放 偏移动画
 * @param minScale float
 */
class EpistlesBefanned_2(private val minScale: Float) : ViewPager2.PageTransformer {
    companion object {}

    override fun transformPage(page: View, position: Float) {
        // The centered page gets elevation 0 and its neighbours get negative values, so it draws
        // above them.
        page.elevation = -abs(position)
        val pageWidth = page.width
        page.pivotY = (page.height / 2).toFloat()
        page.pivotX = (pageWidth / 2).toFloat()
        when {
            position < -1 -> {
                page.scaleX = minScale
                page.scaleY = minScale
                page.pivotX = pageWidth.toFloat()
            }
            position <= 1f -> {
                if (position < 0) {
                    // The scale changes linearly: with minScale 0.8, position -0.5 gives 0.9 and
                    // pivotX at 0.75 of the width.
                    val scale = minScale + (1 - minScale) * (1 + position)
                    page.scaleX = scale
                    page.scaleY = scale
                    page.pivotX = pageWidth * (0.5f * (1 - position))
                } else {
                    // With minScale 0.8, position 0.5 gives scale 0.9 and pivotX at 0.25 of the
                    // width.
                    val scale = minScale + (1 - minScale) * (1f - position)
                    page.scaleX = scale
                    page.scaleY = scale
                    page.pivotX = pageWidth * (0.5f * (1 - position))
                }
            }
            else -> {
                page.pivotX = 0f
                page.scaleX = minScale
                page.scaleY = minScale
            }
        }
    }
}
