/*
 * One chat entry, read by Gson and Serializable. Its type defaults to "text". The questions field
 * has no SerializedName, so Gson matches the JSON key "questions" by field name.
 */
package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatItem(
    @SerializedName("type")
    var type: String = "text",
    @SerializedName("content")
    var content: String = "",
    var questions: MutableList<RoleItem.Qas> = mutableListOf(),
    @SerializedName("ratio")
    var ratio:String = "",
    @SerializedName("task_id")
    var taskId:String = "",
    @SerializedName("url")
    var url:String = "",
    @SerializedName("inspiration_id")
    var inspirationId:String = ""
) : Serializable {
}
