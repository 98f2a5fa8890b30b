/*
 * Gson body pairing a conversation_id with a mutable list of message strings, both empty by
 * default.
 */
package com.bribeza.chat.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConversationRecordParams(
    @SerializedName("conversation_id") var conversationId: String = "",
    @SerializedName("messages") var messages: MutableList<String> = arrayListOf()
) : Serializable
