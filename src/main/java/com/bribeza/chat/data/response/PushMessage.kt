/*
 * Pairs a role ID with its pushed message strings, which Gson maps from "role_id" and "messages".
 */
package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushMessage(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("messages")
    var messages: List<String> = arrayListOf()
) : Serializable {
}
