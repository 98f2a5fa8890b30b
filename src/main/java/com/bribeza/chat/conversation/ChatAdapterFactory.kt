/*
 * Supplies a fresh ConversationChatAdapter on each invocation, usable as a factory.
 */
package com.bribeza.chat.conversation

object ChatAdapterFactory : () -> ConversationChatAdapter {
    override fun invoke() = ConversationChatAdapter()
}
