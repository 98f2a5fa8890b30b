/*
 * Saves pushed messages for a chat role in the local database, then reports them to the server.
 * The held pendingMessage is matched to its role, and the role's chat entry gets the first message
 * and count. addMessage stores the texts in the role's first conversation or a new one. Database
 * and network work run on new IO coroutines, so callers return at once.
 */
package com.bribeza.chat.data

import android.os.Handler
import android.os.Looper

import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository
import com.bribeza.chat.data.request.ConversationRecordParams
import com.bribeza.chat.data.response.ChatItem
import com.bribeza.chat.data.response.PushMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object MessageManager {
    private val TAG = MessageManager::class.java.getSimpleName()
    private val handler = Handler(Looper.getMainLooper())
    private var pendingMessage: PushMessage? = null
    private var waitingForMessage = false

    private val pendingRunnable = Runnable { runPendingSend() }

    /**
     * With nothing pending, only sets waitingForMessage. A message whose role is unknown is
     * dropped unsaved.
     */
    private fun sendPendingMessage() {
        val message = pendingMessage ?: run {
            waitingForMessage = true
            return
        }

        val item = UserRoleListManager.findRole(message.roleId)?.also {
            UserRoleListManager.upsertChatUser(it, message.messages.firstOrNull(), message.messages.size)
            addMessage(message.roleId, message.messages){

            }
        } ?: run {
            return

        }


    }

    private fun runPendingSend() {
        sendPendingMessage()
    }

    fun cancelPendingSend() {
        handler.removeCallbacks(pendingRunnable)
    }

    fun sendConversationRecord(conversationId: String, message: List<String>) {
        // Request errors are swallowed by catch and the results are ignored.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            ChatRepository.obtain().sendConversationRecord(ConversationRecordParams().apply {
                this.conversationId = conversationId
                this.messages.addAll(message)
            }).catch {
            }.collect {
            }
        }
    }

    fun addMessage(roleId: String, message: List<String>, block: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            val messages = ChatRepository.obtain().getConversations(roleId)

            // When the role has no conversations, a fresh UUID becomes the id and a conversation
            // is created before any save.
            val conversationId = messages.firstOrNull()?.conversationId ?: run {
                val result = UuidGenerator.generate()
                ChatRepository.obtain().createNewConversation("", roleId, result)
                result
            }
            // Each string becomes one row with a single text item. An empty list saves nothing but
            // still sends the record and runs block.
            message.forEach { msg ->
                ChatMessageInfo(
                    0,
                    conversationId,
                    arrayListOf( ChatItem("text", msg)),
                    "success",
                    "server",
                ).also {

                    ChatRepository.obtain().saveMessage(it)
                }
            }

            sendConversationRecord( conversationId,message)
            // Runs on the IO thread as soon as the record request is launched, not after it
            // finishes.
            block.invoke()
        }
    }
}
