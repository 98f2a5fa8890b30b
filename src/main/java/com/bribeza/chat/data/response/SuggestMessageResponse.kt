/*
 * Gson-mapped response that maps string keys to SuggestMessage groups under messages.
 */
package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestMessageResponse(
    @SerializedName("messages") val messages: Map<String, SuggestMessage> = mutableMapOf(),
) : Serializable {

}
