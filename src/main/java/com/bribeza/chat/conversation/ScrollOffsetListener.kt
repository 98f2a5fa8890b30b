/*
 * Adds each horizontal scroll delta to a shared counter, tracking the net distance scrolled;
 * HorizontalFadeDecoration reads it.
 */
package com.bribeza.chat.conversation

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

class ScrollOffsetListener(
    private val scrollOffset: Ref.IntRef
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollOffset.element += dx
    }
}
