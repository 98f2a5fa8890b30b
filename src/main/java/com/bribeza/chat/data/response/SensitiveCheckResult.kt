/*
 * Gson-mapped result of a content-moderation check: an overall flag, per-category booleans read
 * from slash-separated JSON keys, and a list of matched NSFW words.
 */
package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * flagged and categories are nullable and need null checks before use; the empty nsfwWords default
 * is set by the Kotlin constructor.
 */
data class SensitiveCheckResult(
    @SerializedName("flagged") var flagged: Boolean?,
    @SerializedName("categories") var categories: CategoriesResult?,
    @SerializedName("nsfw_words") var nsfwWords: List<String> = listOf(),
) : Serializable {
    /**
     * Each flag maps one moderation category key, for example "self-harm/intent" to
     * selfHarmIntent; all are non-null Booleans.
     */
    data class CategoriesResult(
        @SerializedName("sexual") var sexual: Boolean,
        @SerializedName("sexual/minors") var sexualMinors: Boolean,
        @SerializedName("self-harm/intent") var selfHarmIntent: Boolean,
        @SerializedName("self-harm/instructions") var selfHarmInstructions: Boolean,
        @SerializedName("self-harm") var selfHarm: Boolean,
        @SerializedName("hate") var hate: Boolean,
        @SerializedName("harassment") var harassment: Boolean,
        @SerializedName("hate/threatening") var hateThreatening: Boolean,
        @SerializedName("violence/graphic") var violenceGraphic: Boolean,
        @SerializedName("harassment/threatening") var harassmentThreatening: Boolean,
        @SerializedName("violence") var violence: Boolean,
    ) : Serializable
}
