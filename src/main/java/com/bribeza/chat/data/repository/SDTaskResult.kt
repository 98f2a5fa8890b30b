/*
 * Gson-mapped, Serializable task result holding its id, status and prompt, either one url or a
 * list of urls, and the pos, video_times and image_times numbers; every field is nullable.
 */
package com.bribeza.chat.data.repository

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SDTaskResult(
    @SerializedName("task_id") var taskId: String?,
    @SerializedName("url") var url: String?,
    @SerializedName("urls") var urls: List<String>?,
    @SerializedName("prompt") var prompt: String?,
    @SerializedName("status") var status: Int?,
    @SerializedName("pos") var pos: Int?,
    @SerializedName("video_times") var videoTimes: Int?,
    @SerializedName("image_times") var imageTimes: Int?
) : Serializable
