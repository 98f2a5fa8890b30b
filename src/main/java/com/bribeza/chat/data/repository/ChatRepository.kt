/*
 * Keeps one process-wide repository, reached through obtain(), that puts a ChatDao and a
 * ChatRemoteDataSource behind a single API. Local conversation, message and chat-item storage goes
 * straight to the DAO. Suggestions and conversation records come from the remote source as Flows.
 * Only conversation creation catches its own failures; every other call passes on whatever the DAO
 * or remote source returns or throws.
 */
package com.bribeza.chat.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribeza.chat.data.ChatDataBase
import BrateLin.ChatDao
import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatConversationsCombo
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.remote.ChatRemoteDataSource
import com.bribeza.chat.data.request.ConversationRecordParams
import com.bribeza.chat.data.response.ChatItem
import com.bribeza.chat.data.response.SuggestMessageResponse
import kotlinx.coroutines.flow.Flow

class ChatRepository(
    private val remoteDataSource: ChatRemoteDataSource,
    private val chatConversationDao: ChatDao,
) {

    companion object {
        /**
         * Volatile makes the assignment inside the lock visible to other threads' unlocked first
         * read of instance.
         */
        @Volatile
        private var instance: ChatRepository? = null

        /**
         * Double-checked locking: the unlocked read skips synchronization once an instance exists,
         * and the repeated read inside the lock stops two threads that both saw null from building
         * two repositories. The arguments are used only by the call that creates the instance;
         * later calls ignore them.
         */
        fun obtain(
            remoteDataSource: ChatRemoteDataSource = ChatRemoteDataSource.getInstance(),
            chatConversationDao: ChatDao = ChatDataBase.database().chatDao(),
        ): ChatRepository =
            instance ?: synchronized(this) {
                instance ?: ChatRepository(
                    remoteDataSource = remoteDataSource,
                    chatConversationDao = chatConversationDao
                ).also { instance = it }
            }
    }

    /**
     *  create a conversation titled with at most the first 30 characters of the question
     */
    suspend fun createNewConversation(question: String, uid: String, cTString: String ) {
        // A 45-character question becomes its first 30 characters, and a 12-character question is
        // kept whole.
        val title = if (question.length <= 30) question else question.take(30)
        runCatching {
            // An empty uid saves the conversation without roleId, leaving that field to the
            // entity's default.
            if (uid.isNotEmpty()) {
                chatConversationDao.saveConversationRecord(
                    ChatConversation(
                        roleId = uid,
                        conversationName = title,
                        conversationId = cTString )
                )
            } else {
                chatConversationDao.saveConversationRecord(
                    ChatConversation(
                        conversationName = title,
                        conversationId = cTString )
                )
            }
        }.onFailure {
            // The exception is recorded and printed but not rethrown, so callers get no signal of
            // whether the conversation was saved.
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
        }
    }

    suspend fun getConversations(uid: String) = chatConversationDao.getConversations(uid)

    suspend fun getConversationsCombo(uid: String) = chatConversationDao.getConversationsCombo(uid)

    /**
     * Update the title of specific conversation.
     */
     suspend fun updateTitle(cid: String, title: String) = chatConversationDao.updateTitle(cid, title)

    /**
     * Save a message.
     * The message content is not {@code String} ,but an object of {@link ChatMessageInfo}
     */
    suspend fun saveMessage(messageInfo: ChatMessageInfo) = chatConversationDao.saveMessage(messageInfo)

    /**
     * Fetch smart suggested message list via http-request
     */
    fun suggestMessages(): Flow<SuggestMessageResponse> = remoteDataSource.suggestMessage()

    /**
     * Send a conversation record.
     */
    fun sendConversationRecord(params: ConversationRecordParams): Flow<Unit> =
        remoteDataSource.recordConversation(params)

    suspend fun saveChatItems(cid: Long, items: ArrayList<ChatItem>): Int = chatConversationDao.saveChatItems(cid, items)

    suspend fun updateState(messageId: Long, state: String): Int = chatConversationDao.updateState(messageId, state)

    /**
     * Ids are deleted one call at a time in list order, and an empty list does nothing. An
     * exception from one call ends the loop, so the remaining ids are not attempted.
     */
    suspend fun deleteMessages(ids: List<Long>) = ids.forEach { chatConversationDao.deleteMessage(it) }

}
