/*
 * When a reply starts, swaps the last shown message for a placeholder server message that has one
 * empty text item, is marked generating and carries the service uuid.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.ChatItem

internal suspend fun ConversationViewModel.onStartReceive(
    conversation: ChatConversation,
    serviceUUid: String
) {
    // Works on a copy, or on an empty list when no value is set, and publishes it at the end.
    val currentMessages = this.messages.value?.toMutableList() ?: arrayListOf()
    // Drop the last entry before appending the reply being generated
    if (currentMessages.isNotEmpty()) {
        currentMessages.removeLast()
    }
    val tempMessage = ChatMessageInfo(
        from = "server",
        conversationId = conversation.conversationId,
        messageItems = arrayListOf(ChatItem("text", "")),
        uuid = serviceUUid
    )
    tempMessage.state = "generating"
    currentMessages.add(tempMessage)
    this.messages.value = currentMessages
}
