/*
 * Reacts to each task-record resource from the flow by updating the conversation screen. Loading
 * values pass the task's progress to the view model. Success values with at least one URL load the
 * first URL into the header image, store it on the matching list item and refresh that row. If the
 * refreshed row is outside the visible range, a SwitchChatRoleSuccessHider is launched on the
 * activity's lifecycle scope. Other statuses and null data are ignored.
 */
package com.bribeza.chat.conversation

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bribeza.chat.data.Resource
import com.bribeza.chat.data.SDTaskRecord
import com.bribeza.chat.data.Status
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ChatRoleCollector(
    private val activity: ConversationChatActivity
) : FlowCollector<Resource<SDTaskRecord>> {
    override suspend fun emit(value: Resource<SDTaskRecord>) {
        when (value.status) {
            Status.LOADING -> {
                value.data?.let { data ->
                    // 更新头像的绘制进度
                    activity.viewModel.markAiArtExtra(data.taskId, data.process)
                }
            }

            Status.SUCCESS -> {
                value.data?.let { data ->
                    // 绘制完成更新头像
                    if (data.urls.isNotEmpty()) {
                        Glide.with(activity)
                            .load(data.urls.first())
                            .into(activity.binding.sdImage)
                        // 更新Item中的头像
                        val position = activity.viewModel.setAiArtImage(data.taskId, data.urls.first())
                        if (position != RecyclerView.NO_POSITION) {
                            activity.adapter.notifyItemChanged(position)
                            // The cast assumes a LinearLayoutManager; any other manager type
                            // throws ClassCastException here.
                            val layoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
                            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                            // For example, with rows 3..9 visible, position 12 launches the hider,
                            // while position 5 does not.
                            val isItemVisible = position in firstVisibleItemPosition..lastVisibleItemPosition
                            if (!isItemVisible) {
                                activity.lifecycleScope.launch(block = SwitchChatRoleSuccessHider(activity))
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
