/*
 * Serializable Gson body holding one tag_id, which defaults to an empty string.
 */
package com.bribeza.chat.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecommendInspirationParams(
    @SerializedName("tag_id") var tagId: String = ""
) : Serializable
