/*
 * Calls updateTaskId on the shared ChatRepository with the chat message's id and a new one-element
 * list holding the given ChatItem.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository
import com.bribeza.chat.data.response.ChatItem

suspend fun updateAiArtMessageTaskId(chatMessage: ChatMessageInfo, message: ChatItem) {
    val repository = ChatRepository.getInstance()
    repository.updateTaskId(
        messageId = chatMessage.id,
        messageItems = arrayListOf(message)
    )
}
