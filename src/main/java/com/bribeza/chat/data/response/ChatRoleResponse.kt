/*
 * Wraps the role list that Gson reads from the JSON key "roles".
 */
package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatRoleResponse(
    @SerializedName("roles")
    var chatList: ArrayList<RoleItem> = arrayListOf()
) : Serializable{
}
