/*
 * Shows roles in a looping carousel by reporting three times as many positions as there are roles
 * and mapping each position back to a role with a modulo. AsyncListDiffer diffs new lists off the
 * main thread using RoleDiffCallback, and submitList reports the new size once the diff is
 * applied. selectIndex and refresh rebind with a -1 payload. The payload overload handles that by
 * updating only the dimming mask, which it hides wherever the mapped index equals selectedIndex.
 */
package com.bribeza.chat.conversation

import TallaRex.ChatHomeViewPagerItemBinding
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bribeza.chat.data.response.RoleItem

class RoleCarouselAdapter : RecyclerView.Adapter<RoleCarouselAdapter.CarouselViewHolder>() {

    private var itemClick: ((RoleItem) -> Unit)? = null
    /**
     * Stored already reduced modulo the list size, so both bind methods compare it against
     * position % size.
     */
    private var selectedIndex: Int = 0

    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(RoleDiffCallback()).build()
    )
    private var enabled: Boolean = true

    class CarouselViewHolder(val binding: ChatHomeViewPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setItemClick(itemClick: (RoleItem) -> Unit) {
        this.itemClick = itemClick
    }

    fun submitList(items: List<RoleItem>?, callback: (Int) -> Unit) {
        differ.submitList(items) {
            // Runs after the differ commits the list; a null list reports 0.
            callback(items?.size ?: 0)
        }
    }

    fun getCurrentList(): List<RoleItem> {
        return differ.currentList
    }

    fun refresh(enabled: Boolean) {
        // Rebinds only the mask of every position, through the non-empty payload path.
        notifyItemRangeChanged(0, itemCount, -1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val binding = ChatHomeViewPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = getItem(position)
        bindItem(holder.binding, item)
        holder.binding.entranceMask.visibility =
            if (position % differ.currentList.size == selectedIndex) View.GONE else View.VISIBLE
    }

    override fun onBindViewHolder(
        holder: CarouselViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            holder.binding.entranceMask.visibility =
                if (position % differ.currentList.size == selectedIndex) View.GONE else View.VISIBLE
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        // With 4 roles this returns 12, and position 9 shows role 9 % 4 = 1; an empty list gives
        // 0, so no bind runs.
        return differ.currentList.size * 3
    }

    fun selectIndex(index: Int) {
        // Requires a non-empty list, because the modulo divides by its size; selectIndex(6) with 4
        // roles stores 2 and unmasks positions 2, 6 and 10.
        selectedIndex = index % differ.currentList.size
        notifyItemRangeChanged(0, itemCount, -1)
    }

    private fun getItem(position: Int): RoleItem {
        return differ.currentList[position % differ.currentList.size]
    }

    private fun bindItem(binding: ChatHomeViewPagerItemBinding, item: RoleItem) {
        val context = binding.root.context
        val activity = (context as? Activity)
        // Glide cannot start a load for a destroyed Activity, so binding stops here and the
        // recycled view keeps its old content.
        if (activity != null && activity.isDestroyed) {
            return
        }
        Glide.with(binding.root)
                .load(item.roleImage)
                .into(binding.coverImage)
        binding.name.text = item.roleName
        // Shows the first two tags joined by a comma, a single tag on its own, or the description
        // when there are no tags; any exception is printed and the field keeps its previous text.
        kotlin.runCatching {
            if (item.roleTags.isNotEmpty()) {
                if (item.roleTags.size > 1) {
                    binding.description.text = item.roleTags[0] + "," + item.roleTags[1]
                } else {
                    binding.description.text = item.roleTags[0]
                }
            } else {
                binding.description.text = item.roleDescription
            }
        }
                .onFailure {
                    it.printStackTrace()
                }
        binding.root.setOnClickListener {
            itemClick?.invoke(item)
        }
    }

    class RoleDiffCallback : DiffUtil.ItemCallback<RoleItem>() {
        override fun areItemsTheSame(oldItem: RoleItem, newItem: RoleItem): Boolean {
            return oldItem.roleId == newItem.roleId
        }

        override fun areContentsTheSame(oldItem: RoleItem, newItem: RoleItem): Boolean {
            return oldItem == newItem
        }
    }
}
