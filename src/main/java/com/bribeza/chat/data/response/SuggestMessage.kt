/*
 * Gson-mapped group of suggested message lists under the keys one, two and three, with a for_gpt
 * flag and an index.
 */
package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestMessage(
    @SerializedName("one") val one: List<String> = mutableListOf(),
    @SerializedName("two") val two: MutableList<String> = mutableListOf(),
    @SerializedName("three") val three: List<String> = mutableListOf(),
    @SerializedName("for_gpt") var forGpt: Boolean = false,
    var index: Int = 1,
) : Serializable {

}
