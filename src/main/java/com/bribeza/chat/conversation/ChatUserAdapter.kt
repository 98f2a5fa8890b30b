/*
 * Shows each ChatUserInfo from a list fixed at construction as a small row whose image Glide loads
 * from the item's role icon. The adapter only reads the list it is given and keeps no other state.
 */
package com.bribeza.chat.conversation

import TallaRex.RoleMiniListItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bribeza.chat.model.ChatUserInfo

class ChatUserAdapter(private val data: List<ChatUserInfo>) :
    RecyclerView.Adapter<ChatUserAdapter.ViewHolder>() {

    class ViewHolder(val binding: RoleMiniListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RoleMiniListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position always falls inside data because the count comes from data.size. An item
        // without roleInfo starts no image load.
        val item = data[position]

        with(holder.binding) {
            item.roleInfo?.let {
                Glide.with(miniItemImage.context).load(it.roleIcon).into(miniItemImage)
            }
        }
    }

    override fun getItemCount() = data.size
}
