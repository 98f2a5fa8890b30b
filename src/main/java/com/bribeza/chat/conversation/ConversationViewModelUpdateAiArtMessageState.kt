/*
 * Stores a new state string for the given chat message through the shared ChatRepository instance,
 * using the message's id as the key.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository

suspend fun updateAiArtMessageState(chatMessage: ChatMessageInfo, state: String) {
    val repository = ChatRepository.getInstance()
    repository.updateState(
        messageId = chatMessage.id,
        state
    )
}
