/*
 * Holds the chat screen's message list as LiveData and keeps it in step with ChatRepository
 * storage and with replies streamed through MessageHelper. Loading takes the last stored
 * conversation for the current role, or creates one and seeds it with the role's opening messages.
 * Sending adds the user's message and a "wait" entry, then subscribes: stream chunks extend the
 * last message, and the final result replaces the trailing turn. AI art messages are found by the
 * task id of their first item and changed both in memory and in storage. The role is kept in
 * SavedStateHandle under "roleInfo", and currentConversation must be set before sends or AI art
 * additions do anything.
 */
package com.bribeza.chat.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribeza.chat.data.UuidGenerator
import com.bribeza.chat.data.ImagePreloader
import com.bribeza.chat.data.MessageManager
import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatConversationsCombo
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository
import com.bribeza.chat.data.request.ChatParams
import com.bribeza.chat.data.response.ChatItem
import com.bribeza.chat.data.response.RatioItem
import com.bribeza.chat.data.response.RoleItem
import com.bribeza.chat.model.ChatUserInfo
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The role stored in savedState outlives process recreation, so currentRole() can still answer
 * after the screen is rebuilt.
 */
class ConversationViewModel(private val savedState: SavedStateHandle) : ViewModel() {
    private val tag = ConversationViewModel::class.java.simpleName

    /**
     * Every update copies the list and assigns the copy, so observers always get a new list. The
     * message objects inside are shared and mutated in place.
     */
    internal val messages = MutableLiveData<List<ChatMessageInfo>>()
    fun messagesLiveData(): LiveData<List<ChatMessageInfo>> {
        return messages
    }

    private var currentConversation: ChatConversation? = null

    /** The id of the current conversation, once one is loaded or created. */
    internal val conversationId = MutableLiveData<String>()

    /**
     * Set to true while a reply is requested or resumed, and back to false on end, error or
     * failure. Readers only see it through isGenerating().
     */
    private var generating: Boolean = false

    private val users: MutableList<ChatUserInfo> = mutableListOf()
    /**
     * Replaces the user list and bumps lastUpdateTime with postValue, which also works off the
     * main thread. It then preloads role icons, skipping users with no roleInfo or an empty icon.
     */
    fun updateUsers(list: List<ChatUserInfo>) {
        users.clear()
        users.addAll(list)
        lastUpdateTime.postValue(System.currentTimeMillis())

        // 预加载角色头像
        val icons = users.mapNotNull { it.roleInfo?.roleIcon }.filter { it.isNotEmpty() }
        ImagePreloader.preloadUrls(icons)
    }

    private val lastUpdateTime = MutableLiveData<Long>(0)
    /**
     * Returns the mutable holder itself, so callers can write to it as well as observe it.
     */
    fun lastUpdateTimeLiveData(): MutableLiveData<Long> {
        return lastUpdateTime
    }

    /**
     * Returns the backing list itself, so a later updateUsers changes what earlier callers see.
     */
    val userList: List<ChatUserInfo> get() = users

    fun setGenerating(value: Boolean) {
        generating = value
    }

    fun isGenerating(): Boolean {
        return generating
    }

    fun currentRole(): RoleItem {
        // Falls back to a default RoleItem when no role has been stored under "roleInfo".
        return savedState.get<RoleItem>("roleInfo") ?: RoleItem()
    }

    fun setRole(value: RoleItem) {
        return savedState.set("roleInfo", value)
    }

    private fun buildChatParams(input: String, conversationId: String): ChatParams {
        return ChatParams(
            content = input,
            conversationId = conversationId,
            roleId = currentRole().roleId
        )
    }

    private suspend fun insertMessage(msg: ChatMessageInfo) {
        // The id returned by the repository is written back onto the message. Later updateState,
        // saveChatItems and deleteMessages calls address the stored row by this id.
        msg.id = ChatRepository.obtain().saveMessage(msg)
    }

    private fun saveMessage(msg: ChatMessageInfo) {
        // Runs without waiting, so the caller continues before the id has been assigned.
        viewModelScope.launch(Dispatchers.Main) {
            insertMessage(msg)
        }
    }

    private suspend fun modifyAiArtMessageImage(message: ChatMessageInfo, item: ChatItem) {
        ChatRepository.obtain().saveChatItems(message.id, arrayListOf(item))
    }

    /**
     * Finds the first "server_ai_art" message whose first item has this taskId and whose extra
     * differs from value. It stores value as a string and returns the message's index. This change
     * is in memory only. Example: extra "2", value 2 returns -1 and changes nothing.
     */
    fun markAiArtExtra(taskId: String, value : Int) : Int {
        val list = messages.value?.toMutableList() ?: mutableListOf()
        var index = -1
        for (i in 0 until list.size) {
            val item = list[i]
            if (item.from == "server_ai_art" && item.messageItems.first().taskId == taskId && item.extra != value.toString()) {
                item.extra = value.toString()
                messages.value = list
                index = i
                break
            }
        }
        return index
    }

    /**
     * Sets the image url on the matching AI art message's first item, saves that item in the
     * background and republishes the list. Returns the index, or -1 when no message matches.
     */
    fun setAiArtImage(taskId: String, url: String) : Int {
        val list = messages.value?.toMutableList() ?: mutableListOf()
        var index = -1
        for (i in 0 until list.size) {
            val item = list[i]
            if (item.from == "server_ai_art" && item.messageItems.first().taskId == taskId) {
                val cItem = item.messageItems.first()
                cItem.url = url
                viewModelScope.launch(Dispatchers.Main) {
                    modifyAiArtMessageImage(item, cItem)
                }
                messages.value = list
                index = i
                break
            }
        }
        return index
    }

    private suspend fun updateAiArtMessageState(message: ChatMessageInfo, state: String) {
        ChatRepository.obtain().updateState(message.id, state)
    }

    private suspend fun updateAiArtMessageTaskId(message: ChatMessageInfo, item: ChatItem) {
        ChatRepository.obtain().saveChatItems(message.id, arrayListOf(item))
    }

    /**
     * Changes the state in memory at once; the storage update by message id follows in a
     * coroutine. Returns the index, or -1 when no message matches.
     */
    fun updateAiArtState(taskId: String, state: String) : Int {
        val list = messages.value?.toMutableList() ?: mutableListOf()
        var index = -1
        for (i in 0 until list.size) {
            val item = list[i]
            if (item.from == "server_ai_art" && item.messageItems.first().taskId == taskId) {
                item.state = state
                viewModelScope.launch(Dispatchers.Main) {
                    updateAiArtMessageState(item, state)
                }
                messages.value = list
                index = i
                break
            }
        }
        return index
    }

    /**
     * Matches on oldTaskId. After this returns, the other AI art lookups find the message only by
     * newTaskId.
     */
    fun updateAiArtTaskId(oldTaskId: String, newTaskId: String) : Int {
        val list = messages.value?.toMutableList() ?: mutableListOf()
        var index = -1
        for (i in 0 until list.size) {
            val item = list[i]
            if (item.from == "server_ai_art" && item.messageItems.first().taskId == oldTaskId) {
                val cItem = item.messageItems.first()
                cItem.taskId = newTaskId
                viewModelScope.launch(Dispatchers.Main) {
                    updateAiArtMessageTaskId(item, cItem)
                }
                messages.value = list
                index = i
                break
            }
        }
        return index
    }

    /**
     * Does nothing until a conversation is current. The single text item carries the ratio from
     * ratioItem.radio, the task id and the inspiration id that later lookups match on.
     */
    fun addAiArtMessage(content: String, ratioItem: RatioItem, inspiration: String, taskId: String, initState: String = "empty") {
        val conversation = currentConversation ?: return
        val list = arrayListOf<ChatItem>(ChatItem(
            type = "text",
            content = content,
            ratio = ratioItem.radio,
            taskId = taskId,
            inspirationId = inspiration
        ))
        val info = ChatMessageInfo(
            conversationId = conversation.conversationId,
            from = "server_ai_art",
            state = initState,
            messageItems = list
        )

        val old = messages.value?.toMutableList() ?: mutableListOf()
        old.add(info)
        // The save is only launched here, so the list is shown before the message has its stored
        // id.
        saveMessage(info)
        messages.value = old
    }

    /**
     * Builds the user's AI art request, which has no task id. onSendingCb runs synchronously,
     * after the list is updated.
     */
    fun addUserAiArtMessage(content: String, ratioItem: RatioItem, inspiration: String, onSendingCb: () -> Unit) {
        val conversation = currentConversation ?: return
        val list = arrayListOf<ChatItem>(ChatItem(
            type = "text",
            content = content,
            ratio = ratioItem.radio
        ))
        val info = ChatMessageInfo(
            conversationId = conversation.conversationId,
            from = "user_ai_art",
            messageItems = list
        )
        val old = messages.value?.toMutableList() ?: mutableListOf()
        old.add(info)
        saveMessage(info)
        messages.value = old
        onSendingCb()
    }

    /**
     * The role id is read once here, so a role change during loading does not affect this load.
     */
    fun loadConversations(onSuccess: (List<ChatConversationsCombo>) -> Unit) {
        val characterId = currentRole().roleId
        val list : MutableList<ChatMessageInfo> = mutableListOf()
        viewModelScope.launch(Dispatchers.Main) {
            initConversation(characterId, this@ConversationViewModel, onSuccess, list)
        }
    }

    private suspend fun initConversation(
        roleId: String,
        viewModel: ConversationViewModel,
        onSuccess: (List<ChatConversationsCombo>) -> Unit,
        list: MutableList<ChatMessageInfo>
    ) {
        val combos = ChatRepository.obtain().getConversationsCombo(roleId)
        // Takes the last combo in the order the repository returns them.
        val combo = combos.lastOrNull()
        // With no stored conversation, onSuccess receives the empty list, but only after the new
        // conversation is created and seeded.
        if (combo == null) {
            // 没有会话时新建一个
            viewModel.createNewConversation {
                viewModel.seedPrologue(it)
                onSuccess(combos)
            }
            return
        }
        viewModel.currentConversation = combo.conversation
        viewModel.conversationId.value = combo.conversation.conversationId
        list.addAll(combo.messages)
        // History is published before checkMessage, so any resumed placeholders are appended after
        // the stored messages.
        viewModel.messages.value = list
        viewModel.checkMessage()
        onSuccess(combos)
    }

    /**
     * Stores the conversation with an empty name before making it current. block runs on Main once
     * storage has finished.
     */
    private fun createNewConversation(block: (ChatConversation) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            val conversationId = UuidGenerator.generate()
            ChatRepository.obtain().createNewConversation("", currentRole().roleId, conversationId)
            val conversation = ChatConversation(
                conversationId = conversationId,
                conversationName = "",
                roleId = currentRole().roleId
            )
            currentConversation = conversation
            this@ConversationViewModel.conversationId.value = conversationId
            block(conversation)
        }
    }

    /**
     * A new conversation opens with the role's description and its prologue, both stored with it;
     * the prologue is recorded to the server as the conversation's first message.
     */
    private fun seedPrologue(conversation: ChatConversation) {
        // Example: a role with a non-empty description yields [role_description, preset]; an empty
        // description yields only [preset]. Either way the whole message list is replaced.
        val role = currentRole()
        val seeded = mutableListOf<ChatMessageInfo>()
        if (role.roleDescription.isNotEmpty()) {
            seeded.add(ChatMessageInfo(conversationId = conversation.conversationId,
                messageItems = arrayListOf(ChatItem("text", role.roleDescription)), from = "role_description"))
        }
        seeded.add(ChatMessageInfo(conversationId = conversation.conversationId,
            messageItems = arrayListOf(ChatItem("text", role.prologue.text)), from = "preset"))
        seeded.forEach { saveMessage(it) }
        messages.value = seeded
        // Only the prologue text is recorded, not the description.
        MessageManager.sendConversationRecord(conversation.conversationId, listOf(role.prologue.text))
    }

    private fun sendMessageToServer(
        input: String,
        conversation: ChatConversation,
        userUuid: String,
        serviceUuid: String
    ) {
        // generating is set before the send, and the subscription for the same role id is made
        // after it.
        viewModelScope.launch(Dispatchers.IO) {
            setGenerating(true)
            val helper = MessageHelper
            helper.sendMessage(
                currentRole().roleId,
                input,
                conversation.conversationId,
                buildChatParams(input, conversation.conversationId),
                userUuid, serviceUuid
            )
            helper.subscribe(currentRole().roleId, sendMessageListener(currentConversation = conversation, serviceUuid, input))
        }
    }

    private fun sendMessageListener(
        currentConversation: ChatConversation,
        serviceUuid: String,
        question: String
    ): MessageHelper.Listener {
        // Callbacks that touch LiveData switch to Main first. The end and error callbacks
        // unsubscribe the role before handling the result.
        return object : MessageHelper.Listener {
            override fun onStartReceive() {
                viewModelScope.launch(Dispatchers.Main) {
                    onStartReceive(currentConversation, serviceUuid)
                }
            }

            override fun onReceivedError(conversationId: String) {
                MessageHelper.unsubscribe(currentRole().roleId)
                // Uses the captured conversation's id rather than the conversationId argument.
                onMessageReceivedError(question, currentConversation.conversationId)
            }

            override fun onStreamReceive(streamMessage: String) {
                viewModelScope.launch(Dispatchers.Main) {
                    handleStreamReceive(streamMessage)
                }
            }

            override fun onStreamEnd() {
            }

            override fun onReceivedEnd(conversationId: String, messages: List<ChatMessageInfo>) {
                MessageHelper.unsubscribe(currentRole().roleId)
                viewModelScope.launch(Dispatchers.Main) {
                    handleReceivedEnd(messages, conversationId, serviceUuid)
                }
            }

            /**
             * Clears generating directly, then again on Main through messageReceived.
             */
            override fun onError(message: String, conversationId: String) {
                setGenerating(false)
                messageReceived()
            }
        }
    }

    /**
     * Appends the chunk to the first item of the last message; for example, content "Hel" plus
     * chunk "lo" gives "Hello". Nothing changes if the list is empty or the last message has no
     * items.
     */
    private fun handleStreamReceive(streamMessage: String) {
        val list = messages.value?.toMutableList() ?: mutableListOf()
        val last = list.lastOrNull() ?: return
        val item = last.messageItems.firstOrNull() ?: return
        item.content += streamMessage
        messages.value = list
    }

    /**
     * Removes the trailing turn with collectIds, deletes those rows from storage, then saves and
     * appends the received messages. Example: [A user, B server, C user, D wait] becomes [A, B,
     * received...], and C and D are deleted.
     */
    private suspend fun handleReceivedEnd(received: List<ChatMessageInfo>, conversationId: String, userMessageId: String) {
        setGenerating(false)
        val list = messages.value?.toMutableList() ?: mutableListOf()
        val ids = collectIds(list)
        ChatRepository.obtain().deleteMessages(ids)
        received.forEach { saveMessage(it) }
        list.addAll(received)
        messages.value = list
        onMessageCompleted(userMessageId, conversationId)
    }

    /**
     * If the last message is from "server", it is marked "fail". If it is "wait", it is replaced
     * by a failed "server" message naming the role type and keeping the question in answerOfInput.
     * For any other sender the list is republished unchanged.
     */
    private fun onMessageReceivedError(question: String, conversationId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            setGenerating(false)
            val newMessages = (messages.value?.toMutableList() ?: mutableListOf())
            val lastMessage = newMessages.last()
            val sender = lastMessage.from
            if (sender == "server") {
                lastMessage.state = "fail"
            } else if (sender == "wait") {
                newMessages.removeLast()
                newMessages.add(
                    ChatMessageInfo(
                        conversationId = conversationId,
                        messageItems = arrayListOf(ChatItem(
                            type = "text",
                            content = "${currentRole().roleType} did not respond",
                            )),
                        state = "fail",
                        from = "server",
                        answerOfInput = question
                    ))
            }
            messages.value = newMessages
        }
    }

    /**
     * Returns false when no conversation is current. Otherwise it adds the user's message (state
     * "empty") and a "wait" entry, each with its own random UUID, then starts the request.
     */
    fun sendUserMessage(input: String): Boolean {
        val conversation = currentConversation ?: return false

        val newMessages = messages.value?.toMutableList() ?: mutableListOf()
        val userUuid = UUID.randomUUID().toString()
        val serviceUuid = UUID.randomUUID().toString()

        newMessages.add(
            ChatMessageInfo(
                conversationId = conversation.conversationId,
                messageItems = arrayListOf(ChatItem(
                    type = "text",
                    content = input,
                    )),
                state = "empty",
                from = "user",
                uuid = userUuid
            )
        )
        newMessages.add(
            ChatMessageInfo(
                conversationId = conversation.conversationId,
                messageItems = arrayListOf(),
                from = "wait",
                uuid = serviceUuid
            )
        )
        messages.value = newMessages
        sendMessageToServer(input, conversation, userUuid, serviceUuid)
        return true
    }

    // 从末尾移除消息，直到（并包含）最近的一条用户消息，返回被移除消息的 id
    private fun collectIds(list: MutableList<ChatMessageInfo>): List<Long> {
        val result = arrayListOf<Long>()
        var last = list.lastOrNull()
        while ((last != null) && !ConversationAdapter.isUserMessage(last)) {
            list.removeLast()
            result.add(last.id)
            last = list.lastOrNull()
        }
        if ((last != null) && ConversationAdapter.isUserMessage(last)) {
            list.removeLast()
            result.add(last.id)
        }
        return result
    }

    /**
     * Clears generating on Main, so the write happens after work already queued on the main
     * thread.
     */
    private fun messageReceived() {
        viewModelScope.launch(Dispatchers.Main) {
            setGenerating(false)
        }
    }

    /**
     * Stops this role's subscription when the ViewModel is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        MessageHelper.unsubscribe(currentRole().roleId)
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    private fun onMessageCompleted(input: String, errorMsgId: String) {
    }

    /**
     * Resumes a reply that MessageHelper still has pending for the role. It returns early if
     * nothing is pending or there is no task id. The empty user message and the "generating"
     * server message give stream chunks an item to append to.
     */
    private fun checkMessage() {
        val helper = MessageHelper
        if (!helper.hasPendingMessage(currentRole().roleId)) {
            return
        }
        val userMessageId = helper.getTaskId(currentRole().roleId) ?: return

        generating = true
        val newMessages = messages.value?.toMutableList() ?: mutableListOf()
        newMessages.add(ChatMessageInfo(
            conversationId = "",
            messageItems = arrayListOf(ChatItem(
                type = "text",
                content = "",
                )),
            from = "user"
        ))
        val info = ChatMessageInfo(
            conversationId = "",
            messageItems = arrayListOf(ChatItem(
                type = "text",
                content = "",
                )),
            from = "server"
        )
        info.state = "generating"
        newMessages.add(info)
        messages.value = newMessages

        // Anything thrown by subscribe is caught and dropped, and the placeholders stay in the
        // list.
        try {
            helper.subscribe(currentRole().roleId, object : MessageHelper.Listener {
                override fun onReceivedError(conversationId: String) {
                    helper.unsubscribe(currentRole().roleId)
                    // The last message here is the "server" placeholder, so onMessageReceivedError
                    // marks it "fail" rather than replacing it.
                    onMessageReceivedError(userMessageId, conversationId)
                }

                override fun onStreamReceive(streamMessage: String) {
                    viewModelScope.launch(Dispatchers.Main) {
                        handleStreamReceive(streamMessage)
                    }
                }

                override fun onStreamEnd() {
                }

                override fun onReceivedEnd(
                    conversationId: String,
                    messages: List<ChatMessageInfo>
                ) {
                    helper.unsubscribe(currentRole().roleId)
                    viewModelScope.launch(Dispatchers.Main) {
                        handleReceivedEnd(messages, conversationId, userMessageId)
                    }
                }

                override fun onError(message: String, conversationId: String) {
                    setGenerating(false)
                    messageReceived()
                }
            })
        } catch (e: Throwable) {
            // 订阅失败时忽略
        }
    }

}
