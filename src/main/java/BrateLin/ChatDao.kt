/*
 * Suspending data-access contract for chat: conversations are saved, listed and combined by role
 * id and retitled by conversation id, and messages are saved, given chat items, moved to a new
 * state or deleted by their Long id.
 */
package BrateLin

import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatConversationsCombo
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.ChatItem

/**
 * The chat's Room DAO; ChatDao_Impl holds its implementation, ChatRepository calls it.
 */
interface ChatDao {
    suspend fun saveConversationRecord(conversation: ChatConversation): Long

    suspend fun getConversations(roleId: String): List<ChatConversation>

    suspend fun getConversationsCombo(roleId: String): List<ChatConversationsCombo>

    suspend fun updateTitle(conversationId: String, title: String): Int

    suspend fun saveMessage(message: ChatMessageInfo): Long

    /**
     * Like every call here, this suspends and must be called from a coroutine.
     */
    suspend fun saveChatItems(id: Long, messageItems: ArrayList<ChatItem>): Int

    suspend fun updateState(id: Long, state: String): Int

    suspend fun deleteMessage(id: Long): Int
}
