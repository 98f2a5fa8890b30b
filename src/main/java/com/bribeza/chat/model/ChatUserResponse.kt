/*
 * Wraps the user_list JSON array of ChatUserInfo entries; a missing key leaves the empty list.
 */
package com.bribeza.chat.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatUserResponse(
    @SerializedName("user_list")
    var userList: MutableList<ChatUserInfo> = ArrayList(),
) : Serializable
