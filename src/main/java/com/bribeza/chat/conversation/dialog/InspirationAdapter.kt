/*
 * Shows a RecyclerView list of art inspirations after a fixed "Random prompt" row. Callers fill it
 * with setItems, register the two listeners, and may preselect an entry with selectInspiration.
 * selectedPosition is an index into items, with -1 meaning that no inspiration is chosen, so the
 * highlighted adapter row is always selectedPosition + 1. Each click first moves the highlight and
 * then notifies the matching listener.
 */
package com.bribeza.chat.conversation.dialog

import TallaRex.ItemInspirationBinding
import TordaTix.SproutfulHippopathology_2
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bribeza.chat.R
import com.bribeza.chat.data.response.AiArtInspiration

internal class InspirationAdapter : RecyclerView.Adapter<InspirationAdapter.InspirationViewHolder>() {
    private val items = mutableListOf<AiArtInspiration>()
    private var onItemSelected: ((AiArtInspiration) -> Unit)? = null
    private var onRandomClick: (() -> Unit)? = null
    /**
     * Index into items, not an adapter position; -1 means none is chosen, for example after Random
     * prompt is tapped or when selectInspiration finds no match.
     */
    private var selectedPosition = -1

    fun setOnRandomClickListener(listener: (() -> Unit)?) {
        onRandomClick = listener
    }

    fun selectInspiration(item: AiArtInspiration) {
        // indexOfFirst yields -1 when no styleId matches, which clears the highlight rather than
        // keeping the previous one.
        val selected = items.indexOfFirst { it.styleId == item.styleId }
        selectedPosition = selected
        notifyDataSetChanged()
    }

    fun setOnItemSelectedListener(listener: ((AiArtInspiration) -> Unit)?) {
        onItemSelected = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspirationViewHolder {
        val binding = ItemInspirationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InspirationViewHolder(binding)
    }

    fun setItems(data: List<AiArtInspiration>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    // Position 0 is the "Random prompt" entry; the inspirations follow, shifted by one.
    override fun onBindViewHolder(holder: InspirationViewHolder, position: Int) {
        val mPosition = position - 1
        if (position == 0) {
            val name = holder.binding.name
            // Both branches set margin, text, colour, icon visibility and background, because a
            // recycled holder can move between row 0 and an inspiration row.
            val layoutParams = name.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = SizeUtils.dp2px(4f)
            name.layoutParams = layoutParams
            holder.binding.apply {
                name.text = "Random prompt"
                name.setTextColor(Color.parseColor("#FFFFFF"))
                icon.visibility = View.VISIBLE
                root.setBackgroundResource(SproutfulHippopathology_2.bg_inspiration_first)
                // Row 0 is marked selected on every bind, whatever selectedPosition holds.
                root.isSelected = true
                root.setOnClickListener {
                    onRandomClicked()
                }
            }
            return
        }
        val item = items[mPosition]

        val name = holder.binding.name
        val layoutParams = name.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = SizeUtils.dp2px(12f)
        name.layoutParams = layoutParams
        holder.binding.apply {
            root.setBackgroundResource(SproutfulHippopathology_2.bg_inspiration)
            // Example: selectedPosition 2 highlights adapter row 3, the third inspiration.
            root.isSelected = position == selectedPosition + 1
            name.text = item.name
            name.setTextColor(name.resources.getColor(R.color.color_inspiration_item_text))
            icon.visibility = View.GONE
            root.setOnClickListener {
                onInspirationClicked(mPosition, item)
            }
        }
    }

    private fun onInspirationClicked(position: Int, item: AiArtInspiration) {
        val prePosition = selectedPosition
        // Tapping the already selected item skips the rebind but still fires the listener.
        // Example: moving from 2 to 0 rebinds adapter rows 3 and 1.
        if (prePosition != position) {
            selectedPosition = position
            if (prePosition!=-1) {
                // Only the two-argument onBindViewHolder is overridden, so the -1 payload is never
                // read and the row is fully rebound.
                notifyItemChanged(prePosition + 1, -1)
            }
            notifyItemChanged(selectedPosition + 1, -1)
        }
        onItemSelected?.invoke(item)
    }

    private fun onRandomClicked() {
        val prePosition = selectedPosition
        selectedPosition = -1
        // Only the old inspiration row is rebound here, since row 0 is drawn as selected on every
        // bind.
        if (prePosition != -1) {
            notifyItemChanged(prePosition + 1, -1)
        }
        onRandomClick?.invoke()
    }

    /**
     * The extra row is Random prompt, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = items.size+1

    class InspirationViewHolder(val binding: ItemInspirationBinding) : RecyclerView.ViewHolder(binding.root)
}
