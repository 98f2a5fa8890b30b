/*
 * Shows aspect ratio choices in a RecyclerView with a single highlighted entry. selectedPosition
 * is a direct adapter position starting at 0, so the first ratio is highlighted until selectRatio
 * or a click changes it. Each entry is matched and drawn by its radio string, which sets both the
 * label and the icon. A click moves the highlight and then reports the item to the listener.
 */
package com.bribeza.chat.conversation.dialog

import MelbeRio.DrawableIds
import TallaRex.ItemRatioBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.chat.R
import com.bribeza.chat.data.response.RatioItem

internal class RatioAdapter : RecyclerView.Adapter<RatioAdapter.RatioViewHolder>() {
    private val items = mutableListOf<RatioItem>()
    private var onItemSelected: ((RatioItem) -> Unit)? = null
    /**
     * Adapter position of the highlight; it stays 0 even while items is empty and no row exists to
     * bind.
     */
    private var selectedPosition: Int = 0

    fun setOnItemSelectedListener(listener: ((RatioItem) -> Unit)?) {
        onItemSelected = listener
    }

    fun selectRatio(item: RatioItem) {
        // Ratios are matched by their radio string; an unknown value falls back to the first row
        // rather than clearing the highlight.
        val selected = items.indexOfFirst { it.radio == item.radio }
        if (selected != -1) {
            selectedPosition = selected
        } else {
            selectedPosition = 0
        }
        notifyDataSetChanged()
    }

    fun setItems(data: List<RatioItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioViewHolder {
        val binding = ItemRatioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RatioViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatioViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            val checked = position == selectedPosition
            root.isSelected = checked
            name.isSelected = checked
            root.setOnClickListener {
                // position is captured at bind time; setItems and selectRatio rebind every row, so
                // it is refreshed after the data changes.
                onItemClicked(position, item)
            }
            name.text = item.radio
            // The icon is tinted white when selected and color_677179 otherwise; both branches run
            // so a recycled holder loses its old tint.
            if (checked) {
                icon.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
            } else {
                icon.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_677179
                    )
                )
            }
            // Only these four strings have their own drawable; any other value, including "1:1",
            // gets the 1x1 icon.
            when (item.radio) {
                "16:9" -> icon.setImageResource(DrawableIds.qr_ic_size_16x9)
                "9:16" -> icon.setImageResource(DrawableIds.qr_ic_size_9x16)
                "2:3" -> icon.setImageResource(DrawableIds.qr_ic_size_2x3)
                "3:2" -> icon.setImageResource(DrawableIds.qr_ic_size_3x2)
                else -> icon.setImageResource(DrawableIds.qr_ic_size_1x1)
            }
        }
    }

    private fun onItemClicked(position: Int, item: RatioItem) {
        val prePosition = selectedPosition
        // Example: from 0, tapping row 2 rebinds rows 0 and 2; tapping the highlighted row rebinds
        // nothing but still calls the listener.
        if (prePosition != position) {
            selectedPosition = position
            // The -1 payload is unused by the two-argument onBindViewHolder, so both rows are
            // fully rebound.
            notifyItemChanged(prePosition, -1)
            notifyItemChanged(selectedPosition, -1)
        }
        onItemSelected?.invoke(item)
    }

    override fun getItemCount(): Int = items.size

    class RatioViewHolder(val binding: ItemRatioBinding) : RecyclerView.ViewHolder(binding.root)
}
