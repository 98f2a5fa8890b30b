/*
 * Request body pairing a message with an integer flag, serialized by Gson; isNsfw defaults to 0.
 */
package com.bribeza.chat.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SensitiveCheckParams(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("is_nsfw")
    var isNsfw: Int = 0
) : Serializable
