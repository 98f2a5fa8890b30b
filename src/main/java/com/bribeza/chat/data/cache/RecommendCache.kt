/*
 * Keeps one JSON list per tag id in StorageManager under a prefixed key, and turns it back into
 * inspirations with Gson.
 */
package com.bribeza.chat.data.cache

import TelreTor.StorageManager
import com.bribeza.chat.data.response.AiArtInspiration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The last inspirations fetched for each tag, kept in storage so the prompt dialog can show them first. */
object RecommendCache {
    private const val KEY_PREFIX = "sp_key_ai_art_recommend_"
    private val gson = Gson()

    fun recommendsFor(tagId: String): List<AiArtInspiration> {
        val json = StorageManager.getString(KEY_PREFIX + tagId, "")
        // With no stored value, the result is an empty list and Gson is not called.
        if (json.isEmpty()) return emptyList()
        // The TypeToken keeps the element type, so Gson builds AiArtInspiration objects rather
        // than maps.
        return gson.fromJson(json, object : TypeToken<List<AiArtInspiration>>() {}.type)
    }

    fun save(tagId: String, list: List<AiArtInspiration>) {
        // Overwrites the tag's previous list.
        StorageManager.put(KEY_PREFIX + tagId, gson.toJson(list))
    }
}
