/*
 * Gson-mapped, Serializable request body in which conversationId is the only required, non-null
 * field, while content, role, tool and model default to null and may be left unset.
 */
package com.bribeza.chat.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatParams(
    @SerializedName("content") var content: String? = null,
    @SerializedName("conversation_id") var conversationId: String,
    @SerializedName("role_id") var roleId: String? = null,
    @SerializedName("tool_id") var toolId: String? = null,
    @SerializedName("model") var model: String? = null
) : Serializable
