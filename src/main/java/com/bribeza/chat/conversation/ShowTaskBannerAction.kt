/*
 * Shows the task-being-generated banner for five seconds and makes the task view, when tapped,
 * scroll the chat to the newest AI art message.
 */
package com.bribeza.chat.conversation

import android.view.View

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowTaskBannerAction(
    private val activity: ConversationChatActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.taskBeingGenerated.visibility = View.VISIBLE
        activity.lifecycleScope.launch {
            // The delay is 5000 ms and runs in lifecycleScope, so it is cancelled if the activity
            // is destroyed first.
            delay(5000)
            activity.binding.taskBeingGenerated.visibility = View.GONE
        }
        activity.binding.viewSdTask.setOnClickListener { scrollToAiArt(activity, it) }
    }

    private fun scrollToAiArt(activity: ConversationChatActivity, view: View) {
        // Scans from the newest message backwards and stops at the first one from "server_ai_art"
        // that has at least one item.
        for (i in activity.adapter.currentList.size - 1 downTo 0) {
            val message = activity.adapter.currentList[i]
            val items = message.messageItems
            if (items.isNotEmpty()) {
                val item = items.first()
                val from = message.from
                if (from == "server_ai_art") {
                    activity.binding.recyclerView.scrollToPosition(i)
                    break
                }
            }
        }
    }
}
