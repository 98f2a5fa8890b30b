package com.obvinex.vpn.common.cloud

import com.google.gson.annotations.SerializedName
import com.bribeza.chat.data.response.RatioItem

import java.io.Serializable

/**
 * Defaults used when txt2img is absent; the last two entries carry vipOnly 1, unlike the
 * first three.
 */
data class AspectRatio(
    @SerializedName("txt2img") val txt2img : MutableList<RatioItem> = mutableListOf(
        RatioItem("1:1", 512, 512),
        RatioItem("2:3", 400, 600),
        RatioItem("3:2", 600, 400),
        RatioItem("9:16",  405, 720, vipOnly = 1),
        RatioItem("16:9", 720, 405, vipOnly = 1)
    )
) : Serializable
