package com.bribeza.chat.data.repository

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data of a new sd-task
 */
data class NewSDTaskResult(@SerializedName("task") var task: SDTask?,
                           @SerializedName("is_vip") var isVip: Int? = null) : Serializable
