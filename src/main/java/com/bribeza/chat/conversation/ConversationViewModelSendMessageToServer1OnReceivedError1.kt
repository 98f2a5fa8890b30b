/*
 * Passes a failed reply's question and conversation id to handleError.
 */
package com.bribeza.chat.conversation

internal suspend fun ConversationViewModel.onReceivedError(
    question: String,
    conversationId: String
) {
    handleError(question, conversationId)
}
