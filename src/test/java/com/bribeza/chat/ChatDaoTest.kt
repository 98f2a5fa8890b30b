/*
 * Checks the chat's Room database on Robolectric's file system. Rows written through chatDao must
 * survive closing and reopening the same named database, and the update and delete calls must each
 * report one changed row.
 */
package com.bribeza.chat

import androidx.room.Room
import com.bribeza.chat.data.ChatDataBase
import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.ChatItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatDaoTest {

    /**
     * Each call builds a new database object on the same name "chat_database", so a reopen reads
     * what the earlier instance wrote.
     */
    private fun open(): ChatDataBase = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), ChatDataBase::class.java, "chat_database").build()

    /** A conversation and its messages, written as ChatRepository writes them, read back after a reopen. */
    @Test
    fun conversationMessagesAreStoredAndReadBack() = runBlocking {
        var db = open()
        val dao = db.chatDao()
        dao.saveConversationRecord(ChatConversation(conversationId = "c1", roleId = "r1"))
        // A second conversation under role r2 must not show up in the r1 query below.
        dao.saveConversationRecord(ChatConversation(conversationId = "other", roleId = "r2"))
        val userId = dao.saveMessage(ChatMessageInfo(conversationId = "c1",
            messageItems = arrayListOf(ChatItem(content = "hello")), from = "user"))
        val artId = dao.saveMessage(ChatMessageInfo(conversationId = "c1",
            messageItems = arrayListOf(ChatItem(content = "a cat", ratio = "1:1")), from = "server_ai_art"))
        // saveChatItems and updateState each return 1 here, the number of rows changed for artId.
        assertEquals(1, dao.saveChatItems(artId, arrayListOf(ChatItem(content = "a cat", taskId = "t9"))))
        assertEquals(1, dao.updateState(artId, "success"))
        db.close()

        db = open()
        val combos = db.chatDao().getConversationsCombo("r1")
        assertEquals(listOf("c1"), combos.map { it.conversation.conversationId })
        // Sorted by id so the assertions do not depend on the order the query returns the messages
        // in.
        val messages = combos[0].messages.sortedBy { it.id }
        assertEquals(listOf(userId, artId), messages.map { it.id })
        assertEquals("hello", messages[0].messageItems[0].content)
        // The items written by saveChatItems replace the ones saved with the message, so the art
        // row reads taskId t9.
        assertEquals("t9", messages[1].messageItems[0].taskId)
        assertEquals("success", messages[1].state)
        assertEquals(1, db.chatDao().deleteMessage(userId))
        // After the user message is deleted, only the art message remains under c1.
        assertEquals(1, db.chatDao().getConversationsCombo("r1")[0].messages.size)
        db.close()
    }
}
