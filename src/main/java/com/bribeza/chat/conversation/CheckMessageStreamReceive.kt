/*
 * Overwrites the text of the last item in the last message with the latest streamed content, but
 * only while that message is generating.
 */
package com.bribeza.chat.conversation

/**
 * 消息接收中，修改content的内容
 */
fun checkMessageStreamReceive(model: ConversationViewModel, content: String) {
    val currentList = model.messages.value?.toMutableList() ?: mutableListOf()
    val lastMessage = currentList.lastOrNull()
    if (lastMessage?.state == "generating") {
        val generateItem = currentList.lastOrNull()?.messageItems?.lastOrNull()
        // The copied list still holds the same item objects, so reassigning the list below is what
        // notifies observers.
        generateItem?.content = content
        model.messages.value = currentList
    }
}
