/*
 * Loads a role's conversations and builds the first message list in the caller-owned
 * newMessageList. When the repository returns none, it creates a conversation, seeds it with the
 * role description when non-empty and the prologue, saves the prologue text through
 * MessageManager, then publishes the list on the main thread. Otherwise it passes the
 * conversations to onSuccess, merges their messages in order on the main thread, makes the last
 * one current and calls onConversationReady.
 */
package com.bribeza.chat.conversation

import ZalvaNia.ImageSettings

import com.bribeza.chat.data.MessageManager
import com.bribeza.chat.data.entity.ChatConversationsCombo
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository
import com.bribeza.chat.data.response.ChatItem

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 初始化加载对话
 */
suspend fun initConversationLoad(
    model: ConversationViewModel,
    roleId: String,
    onSuccess: (List<ChatConversationsCombo>) -> Unit,
    newMessageList: MutableList<ChatMessageInfo>
) {
    // An empty result means the role has no stored conversation, so a new one is created and
    // seeded.
    val conversationList = ChatRepository.getInstance().fetchConversations(roleId = roleId)
    if (conversationList.isEmpty()) {
        model.createConversation { newConversation ->
            // 角色描述
            val currentDescription = model.role().roleDescription
            if (currentDescription.isNotEmpty()) {
                val messageItems = arrayListOf(ChatItem("text", model.role().roleDescription))
                val message = ChatMessageInfo(0L, newConversation.conversationId, messageItems, null, "role_description")
                model.addMessage(message)
                newMessageList.add(message)
            }
            val initMessageItems = arrayListOf(ChatItem("text", model.role().prologue.text))
            // The prologue is always added after the optional description, so a new list starts
            // with the description, then the prologue.
            val message = ChatMessageInfo(0L, newConversation.conversationId, initMessageItems, null, "preset")
            model.addMessage(message)
            newMessageList.add(message)

            if (ImageSettings.getInstance().enabledGenerateImg) {
                model.role().sd?.styleId?.let {
                }
            }
            val messages = ArrayList<String>()
            messages.add(model.role().prologue.text)
            MessageManager.saveMessages(newConversation.conversationId, messages)
            model.viewModelScope.launch(Dispatchers.Main) {
                model.messages.value = newMessageList
            }
        }
    } else {
        onSuccess(conversationList)
        model.viewModelScope.launch(Dispatchers.Main) {
            // With three conversations (indices 0, 1, 2), only index 1 gets a divider, placed
            // before its messages; with one or two conversations, no divider is added.
            conversationList.forEachIndexed { index, combo ->
                if (index > 0 && conversationList.lastIndex != index) {
                    // 多段对话会有分割线
                    val divider = ChatMessageInfo(0L, "", arrayListOf(), null, "new_conversation")
                    newMessageList.add(divider)
                }
                newMessageList.addAll(combo.messages)

                if (conversationList.lastIndex == index) {
                    model.setCurrentConversation(combo.conversation)
                }
            }
            model.messages.value = newMessageList
            // Called only after messages is set, so readiness follows the merged list.
            model.onConversationReady()
        }
    }
}
