package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the Retrofit calls; codes 0, 7 and 8 count as success.
 */
class HttpResponse<T>(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: T? = null,
)
