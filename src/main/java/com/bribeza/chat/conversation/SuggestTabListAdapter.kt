/*
 * Renders a row of tabs with one selected at a time. Binding shows the selected tab at full
 * opacity with its indicator, and the others at 0.6 opacity with the indicator hidden. A tap
 * reports its position to the listener, then moves the selection and redraws the old and new tabs.
 * updateSelectedPosition moves the selection from outside without calling the listener.
 */
package com.bribeza.chat.conversation

import TallaRex.ItemSuggestTabBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SuggestTabListAdapter(list: List<String>?) : RecyclerView.Adapter<SuggestTabListAdapter.ViewHolder>() {

    private val items = mutableListOf<String>()
    private var tabSelectedListener: (pos: Int) -> Unit = { _ -> }

    init {
        // A null list leaves the adapter empty.
        list?.let { items.addAll(it) }
    }

    /**
     * The first tab starts selected.
     */
    private var selectedPosition = 0

    class ViewHolder(val binding: ItemSuggestTabBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSuggestTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.title.text = item
        binding.title.isSelected = selectedPosition == position
        binding.root.isSelected = selectedPosition == position
        if (selectedPosition == position) {
            binding.title.alpha = 1.0f
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.title.alpha = 0.6f
            binding.indicator.visibility = View.INVISIBLE
        }
        holder.binding.root.setOnClickListener {
            // Reads the holder's current position, not the one captured at bind time, so taps stay
            // correct after rows move.
            val position = holder.absoluteAdapterPosition
            tabSelectedListener(position)
            holder.binding.title.isSelected = true
            val previousPosition = selectedPosition
            selectedPosition = position
            // Redrawing the previous tab is what dims it and clears its indicator.
            notifyItemChanged(previousPosition)
            notifyItemChanged(position)
        }
    }

    fun setOnTabSelectedListener(listener: (pos: Int) -> Unit) {
        tabSelectedListener = listener
    }

    fun onPositionChanged(position: Int) {}

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
