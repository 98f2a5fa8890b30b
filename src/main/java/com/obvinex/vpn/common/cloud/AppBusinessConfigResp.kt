/*
 * Business config response. When the JSON omits authorized_countries or aspect_ratio, these
 * defaults supply the country list and ratio presets.
 */
package com.obvinex.vpn.common.cloud

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AppBusinessConfigResp(
    @SerializedName("aspect_ratio") val aspectRatio: AspectRatio = AspectRatio(),
    @SerializedName("authorized_countries") val county: List<String> = listOf(
        "US", "MX", "DE", "GB", "CA", "AU", "TH", "SE", "FR", "AT"
    ),
) : Serializable
