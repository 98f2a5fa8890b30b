/*
 * Forwards MessageHelper listener callbacks to ConversationViewModel work. Each callback launches
 * a coroutine in the view model's scope that runs a matching helper, using the conversation, sent
 * text or request id captured at construction. Stream chunks run one at a time and overwrite the
 * text of the last message while it is still generating.
 */
package com.bribeza.chat.conversation

import androidx.lifecycle.viewModelScope
import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatMessageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendMessageCallback(
    private val viewModel: ConversationViewModel,
    private val conversation: ChatConversation,
    private val sentText: String,
    private val requestId: String
) : MessageHelper.Listener {

    // Runs stream chunks one at a time, in the order they arrive.
    private val streamDispatcher = Dispatchers.IO.limitedParallelism(1)

    override fun onStartReceive() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            startReceive(viewModel, conversation, sentText)
        }
    }

    override fun onReceivedEnd(
        conversationId: String,
        messages: List<ChatMessageInfo>
    ) {
        // Runs on the calling thread before the coroutine starts. It uses the role of the view
        // model's current conversation, not the captured conversation.
        MessageHelper.clearRole(viewModel.currentConversation().roleId)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            receivedEnd(viewModel, messages, conversationId, requestId)
        }
    }

    override fun onMessageReceived(
        message: String,
        conversationId: String
    ) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            messageReceived(viewModel)
        }
    }

    override fun onReceivedError(conversationId: String) {
        MessageHelper.clearRole(viewModel.currentConversation().roleId)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            receivedError(viewModel, requestId, conversationId)
        }
    }

    override fun onStreamReceive(streamMessage: String) {
        viewModel.viewModelScope.launch(streamDispatcher) {
            // Works on a copy of the stored messages. When the store holds null, the copy is
            // empty, no last message is generating, and nothing is saved.
            val currentMessages: MutableList<ChatMessageInfo> =
                viewModel.messageStore().messages?.toMutableList() ?: mutableListOf()
            // Only the message still being generated takes the streamed text
            if (currentMessages.lastOrNull()?.state == "generating") {
                val lastMessage = currentMessages.lastOrNull()
                val message = lastMessage?.messageItems?.firstOrNull()

                message?.let {
                    // Each chunk replaces the content instead of adding to it, so the text shown
                    // is whatever the latest chunk carried.
                    it.content = streamMessage
                }

                viewModel.messageStore().saveMessages(currentMessages)
            }
        }
    }
}
