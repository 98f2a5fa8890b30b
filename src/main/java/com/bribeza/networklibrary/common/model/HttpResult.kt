/*
 * A generic response envelope whose constructor defaults are null data, an empty msg and error -1.
 */
package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

data class HttpResult<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("error")
    val error: Int = -1
)
