package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo

/**
 * Message rules of the conversation list.
 */
object ConversationAdapter {
    /** A message the user typed; a reply round starts at it. */
    fun isUserMessage(message: ChatMessageInfo): Boolean = message.from == "user"
}
