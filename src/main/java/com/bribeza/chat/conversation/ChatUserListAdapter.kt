package com.bribeza.chat.conversation

import TallaRex.ItemHomeChatRoleListItemBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bribeza.chat.model.ChatUserInfo

/**
 * Adapter over a fixed list; the caller's click callback receives the bound adapter position, not
 * an item.
 */
class ChatUserListAdapter(private val data: List<ChatUserInfo>, private val itemClick: (pos: Int) -> Unit) :
    RecyclerView.Adapter<ChatUserListAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemHomeChatRoleListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeChatRoleListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        val binding = holder.binding
        val roleInfo = item.roleInfo
        // Without roleInfo the icon and name views are left untouched, so a recycled holder keeps
        // the previous row's values.
        if (roleInfo != null) {
            Glide.with(binding.crlImage.context)
                .load(roleInfo.roleIcon)
                .into(binding.crlImage)
            binding.crlName.text = roleInfo.roleName
        }
        binding.crlMessage.text = item.lastMessage

        // INVISIBLE rather than GONE keeps the badge's space so the row layout does not shift; the
        // text is still set to "0".
        if (item.unreadCount == 0) {
            binding.crlUnreadCount.visibility = View.INVISIBLE
        } else {
            binding.crlUnreadCount.visibility = View.VISIBLE
        }
        binding.crlUnreadCount.text = item.unreadCount.toString()
        // Captures the position at bind time, so it goes stale if the list changes without a
        // rebind.
        binding.card.setOnClickListener {
            itemClick(position)
        }
    }
}
