/*
 * Starts image generation from the activity's current prompt and selected ratio after clearing
 * pending state; a null or blank prompt starts nothing.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.response.RatioItem

class GenerateAction(
    private val activity: ConversationChatActivity
) : () -> Unit {
    override fun invoke() {
        activity.clearPendingState()
        val prompt = activity.aiArtViewModel.prompt.value
        val ratio = activity.aiArtViewModel.selectedRatio.value
        if (!prompt.isNullOrBlank()) {
            // Falls back to the 1*1 ratio when none is selected.
            val finalRatio = ratio ?: RatioItem("1*1")
            val convId = activity.viewModel.conversationId.value!!
            activity.startGeneration(prompt, finalRatio, convId)
        }
    }
}
