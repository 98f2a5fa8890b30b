/*
 * Finishes a reply by saving the messages already shown before the new ones are appended, then
 * publishes the combined list.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo

internal suspend fun ConversationViewModel.onReceivedEnd(
    messages: List<ChatMessageInfo>,
    conversationId: String,
    question: String
) {
    setGenerating(false)
    val currentMessages = this.messages.value?.toMutableList() ?: arrayListOf<ChatMessageInfo>()
    saveMessages(currentMessages)
    currentMessages.addAll(messages)
    val lastMessage = currentMessages.lastOrNull()
    // A title is requested only when the last combined message reports isEnd, and an empty list
    // skips it.
    if (lastMessage != null && lastMessage.isEnd()) {
        requestTitle(conversationId, question)
    }
    this.messages.value = currentMessages
}
