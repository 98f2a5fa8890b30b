/*
 * Ends a receive by appending the received messages to a copy of the current list, caching that
 * copy, and publishing it to model.messages.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo

/**
 * 检查消息接收完毕
 */
fun checkMessageReceivedEnd(model: ConversationViewModel, chatMessageInfo: List<ChatMessageInfo>, conversationId: String, question: String) {
    model.setLoading(false)
    val currentList = model.messages.value?.toMutableList() ?: mutableListOf()
    currentList.addAll(chatMessageInfo)
    // Cached with the received messages appended.
    model.cacheMessages(currentList)
    // 最后一条消息符合条件时记录问题
    val finalMessage = currentList.lastOrNull()
    if (finalMessage != null && MessageRules.isRecordable(finalMessage)) {
        model.recordQuestion(conversationId, question)
    }
    // Assigned last, so observers see the list only after caching and question recording.
    model.messages.value = currentList
}
