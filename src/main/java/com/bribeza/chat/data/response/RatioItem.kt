/*
 * Gson-mapped aspect-ratio option with a label, a pixel width and height, and a vip_only flag.
 */
package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RatioItem(
    @SerializedName("radio")
    val radio: String = "",
    @SerializedName("w")
    val w: Int = 0,
    @SerializedName("h")
    val h: Int = 0,
    @SerializedName("vip_only")
    val vipOnly: Int = 0,
) : Serializable {
    companion object {
        /**
         * Fixed 512 by 512 option labelled 1:1, not VIP-only.
         */
        fun square() = RatioItem("1:1", 512, 512, 0)
    }
}
