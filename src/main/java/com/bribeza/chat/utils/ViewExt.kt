/*
 * Adds View helpers: clipping a view to an outline provider built from a radius, debouncing taps
 * through the last accepted click time stored in a view tag, and pushing a view's top margin down
 * by the status bar height. isRepeatedTap reads that tag on each call and rewrites it when a tap
 * is accepted, so all callers on one view share one click clock. The inset helper skips the margin
 * change while the top activity is an AdActivity.
 */
package com.bribeza.chat.utils

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins

import com.google.android.gms.ads.AdActivity

// View tag key holding the time of the last accepted click
private const val LAST_CLICK_TIME_TAG = -2076695469

fun View.setOutlineRadius(radius: Int) {
    clipToOutline = true
    setOutlineProvider(PebbleQuodlibetarian_2(radius))
}

/**
 * Example with the default 500 ms: taps at 1000 and 1300 give false then true with the tag left at
 * 1000, and a tap at 1600 is accepted and stored.
 */
fun View.isRepeatedTap(interval: Long): Boolean {
    // 0 means the default interval of 500 ms
    val minInterval = if (interval == 0L) 500L else interval
    val currentTime = System.currentTimeMillis()
    val lastClickTime = if (getTag(LAST_CLICK_TIME_TAG) != null) {
        getTag(LAST_CLICK_TIME_TAG) as Long
    } else {
        0L
    }

    // A stored time in the future, as after the clock moves back, resets the tag to 0 and accepts
    // the tap.
    if (lastClickTime > currentTime) {
        setTag(LAST_CLICK_TIME_TAG, 0L)
        return false
    }

    if (currentTime - lastClickTime < minInterval) {
        return true
    }

    setTag(LAST_CLICK_TIME_TAG, currentTime)
    return false
}

fun View.isRepeatedTap(): Boolean = isRepeatedTap(0L)

fun View.applyTopInset(applyInset: Boolean) {
    if (applyInset) {
        val initialTopMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val orientation = resources.configuration.orientation
        val statusBarHeight = com.blankj.utilcode.util.BarUtils.getStatusBarHeight()
        // In landscape, only the existing margin is kept.
        val topInset = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            0
        } else {
            statusBarHeight
        }

        runUnlessAdActivity {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                updateMargins(top = topInset + initialTopMargin)
            }
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

// Skips the block while an ad activity is on top
private fun runUnlessAdActivity(block: () -> Unit) {
    if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() !is AdActivity) {
        block()
    }
}
