/*
 * Binds a plain list of roles to cards, each showing an image, a name, a tag or description line,
 * an optional paint badge and an unread count. setData replaces the held copy and redraws
 * everything. A tap on a card passes its RoleItem to the constructor callback.
 */
package com.bribeza.chat.conversation

import TallaRex.ItemHomeChatRoleListItemBinding
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bribeza.chat.data.response.RoleItem
import kotlin.random.Random

class RoleListAdapter(private val itemClick: (RoleItem) -> Unit) :
    RecyclerView.Adapter<RoleListAdapter.RoleViewHolder>() {
    private val items: MutableList<RoleItem> = mutableListOf()
    fun setData(data: List<RoleItem>) {
        this.items.clear()
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show until setData runs again.
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    class RoleViewHolder(val binding: ItemHomeChatRoleListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RoleViewHolder(ItemHomeChatRoleListItemBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount() = if (items.isNotEmpty()) items.size else 0

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        Glide.with(binding.crlImage.context)
                .load(item.roleImage)
                .into(binding.crlImage)
        binding.crlName.text = item.roleName
        kotlin.runCatching {
            if (item.roleTags.isNotEmpty()) {
                if (item.roleTags.size > 1) {
                    binding.crlMessage.text = item.roleTags[0] + "," + item.roleTags[1]
                } else {
                    binding.crlMessage.text = item.roleTags[0]
                }
            } else {
                binding.crlMessage.text = item.roleDescription
            }
        }.onFailure {
            it.printStackTrace()
        }

        // The badge appears only when the generate-image feature is on and the role has an sd
        // entry with a non-blank styleId.
        if (ZalvaNia.ChatFunctionManager.getInstance().isGenerateImgEnabled) {
            binding.aiPaint.isVisible = item.sd != null && item.sd?.styleId?.isNotBlank() == true
        } else {
            binding.aiPaint.isVisible = false
        }
        // The upper bound is exclusive, so the count is 1 or 2; it is drawn again on every bind,
        // so it can change when a card scrolls back into view.
        val randomNumber = Random.nextInt(1, 3)
        binding.crlUnreadCount.text = "$randomNumber"
        binding.card.setOnClickListener { itemClick(item) }
    }

}
