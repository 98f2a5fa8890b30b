/*
 * Carries the settings of one generation task as a request body, each mutable property mapped by
 * Gson to the snake_case key in its annotation; every property defaults to null except batchSize,
 * which defaults to 1.
 */
package com.bribeza.chat.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A default Gson instance leaves null properties out of the JSON, so batchSize is always sent
 * while the others appear only once set.
 */
data class SDTaskParams(
    @SerializedName("tpl_id")
    var tplId: String? = null,
    @SerializedName("prompt")
    var prompt: String? = null,
    @SerializedName("negative_prompt")
    var negativePrompt: String? = null,
    @SerializedName("kind")
    var kind: String? = null,
    @SerializedName("image_scale")
    var imageScale: String? = null,
    @SerializedName("convert_image_url")
    var convertImageUrl: String? = null,
    @SerializedName("batch_size")
    var batchSize: Int = 1,
    @SerializedName("skin_prompt")
    var skinPrompt: String? = null,
    @SerializedName("gender_prompt")
    var genderPrompt: String? = null,
    @SerializedName("denoising_strength")
    var denoisingStrength: Double? = null,
    @SerializedName("cfg_scale")
    var cfgScale: Double? = null,
    @SerializedName("steps")
    var steps: Int? = null,
    @SerializedName("vip_status")
    var vip_status: Boolean? = null
) : Serializable
