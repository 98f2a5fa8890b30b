/*
 * When a message arrives, clears the generating flag and then the input.
 */
package com.bribeza.chat.conversation

internal suspend fun ConversationViewModel.onMessageReceived() {
    setGenerating(false)
    clearInput()
}
