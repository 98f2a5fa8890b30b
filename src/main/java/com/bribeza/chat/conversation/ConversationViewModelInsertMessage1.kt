/*
 * Saves a chat message through the repository and copies the returned id back onto it.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository

internal suspend fun ConversationViewModel.insertMessage(message: ChatMessageInfo) {
    val repo = ChatRepository.get()
    val id = repo.saveMessage(message)
    message.id = id
}
