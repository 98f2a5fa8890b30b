/*
 * Holds one chat conversation's record: row id, conversation key, display name, model role and
 * timestamps.
 */
package com.bribeza.chat.data.entity

import java.io.Serializable
import java.util.Date

data class ChatConversation(
    var id: Long = 0,
    val conversationId: String,
    var conversationName: String = "",
    val roleId: String = "", //与哪个模型对话
    val createTime: Date = Date(),
    val updateTime: Date = Date(),
) : Serializable
