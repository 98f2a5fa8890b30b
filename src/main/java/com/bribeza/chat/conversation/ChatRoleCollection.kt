/*
 * Collects a shared flow of task-record resources, handing every emitted value to a
 * ChatRoleCollector bound to the given activity.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.Resource
import com.bribeza.chat.data.SDTaskRecord
import kotlinx.coroutines.flow.SharedFlow

internal class ChatRoleCollection(
    private val recode: SharedFlow<Resource<SDTaskRecord>>,
    private val activity: ConversationChatActivity
) {
    suspend fun invokeSuspend() {
        recode.collect(ChatRoleCollector(activity))
    }
}
