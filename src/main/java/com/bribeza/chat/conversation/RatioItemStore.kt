/*
 * Holds one process-wide RatioItem list; replaceItems overwrites it, and items returns a copied
 * snapshot.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.response.RatioItem

object RatioItemStore {
    private val ratioItems = ArrayList<RatioItem>()

    fun replaceItems(data: List<RatioItem>) {
        ratioItems.clear()
        ratioItems.addAll(data)
    }

    val items: List<RatioItem>
        get() = ratioItems.toList()
}
