/*
 * Serializable Gson body carrying one nullable task_id, null by default.
 */
package com.bribeza.chat.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckSdTaskParams(
    @SerializedName("task_id") var taskId: String? = null
) : Serializable
