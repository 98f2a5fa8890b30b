/*
 * Sends the stored message's id and a one-item list holding the given chat item to the
 * repository's AI art message update.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository
import com.bribeza.chat.data.response.ChatItem

internal suspend fun ConversationViewModel.modifyAiArtMessageImage(
    chatMessage: ChatMessageInfo,
    message: ChatItem
) {
    val repo = ChatRepository.get()
    repo.updateAiArtMessage(chatMessage.id, arrayListOf(message))
}
