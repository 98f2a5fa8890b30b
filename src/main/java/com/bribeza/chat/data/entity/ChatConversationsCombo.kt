/*
 * Pairs one conversation with its message list as one serializable value.
 */
package com.bribeza.chat.data.entity

import java.io.Serializable

data class ChatConversationsCombo(
    val conversation: ChatConversation,
    val messages: List<ChatMessageInfo>
) : Serializable
