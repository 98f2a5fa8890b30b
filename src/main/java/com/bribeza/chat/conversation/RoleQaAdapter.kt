/*
 * Lists suggested questions for a role and turns a tap into an app-wide event. setData replaces
 * the whole list. onBindViewHolder shows each question and wires its click. onItemClick filters
 * out rapid taps using a shared timestamp, then sends the chosen Qa inside an Intent through
 * EventIntentLiveData.
 */
package com.bribeza.chat.conversation

import TallaRex.ItemSuggestionListBinding
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.chat.data.response.RoleItem
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

class RoleQaAdapter : RecyclerView.Adapter<RoleQaAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemSuggestionListBinding) : RecyclerView.ViewHolder(binding.root)

    private val items: MutableList<RoleItem.Qa> = mutableListOf()
    /**
     * Holds the time in milliseconds of the last accepted click, shared by every row. A tap on any
     * row within a second of another is dropped. Starting at 0 lets the first tap through.
     */
    private var lastClickTime: Long = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemSuggestionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.question
        holder.itemView.setOnClickListener {
            onItemClick(item, it)
        }
    }

    private fun onItemClick(item: RoleItem.Qa, v: View) {
        // Ignore clicks within one second of the previous one
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 1000) {
            return
        } else {
            lastClickTime = currentTime
        }

        EventIntentLiveData.send(EventWrapper("dialog_suggest_select", Intent().apply {
            putExtra("role_qa", item)
        }))
    }

    fun setData(data: List<RoleItem.Qa>?) {
        // When data is null the list is left empty. The full refresh follows in both cases.
        items.clear()
        data?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }
}
