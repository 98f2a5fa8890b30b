/*
 * Gson-mapped, Serializable pair of a task id and status, each nullable when absent.
 */
package com.bribeza.chat.data.repository

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SDTask(
    @SerializedName("task_id") var taskId: String?,
    @SerializedName("status") var status: Int?
) : Serializable
