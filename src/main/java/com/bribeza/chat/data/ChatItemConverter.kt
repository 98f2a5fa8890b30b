/*
 * Converts chat item lists to and from JSON through GsonUtils, and turns nullable millisecond
 * timestamps into Dates and back, passing null through unchanged.
 */
package com.bribeza.chat.data

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.bribeza.chat.data.response.ChatItem
import java.lang.reflect.Type
import java.util.Date

class ChatItemConverter {
    fun fromJson(json: String): ArrayList<ChatItem> {
        // The anonymous TypeToken subclass keeps the ArrayList<ChatItem> element type at runtime,
        // which erasure would otherwise drop.
        val chatItemArrayType: Type = object : TypeToken<ArrayList<ChatItem>>() {}.type
        val list: ArrayList<ChatItem> = GsonUtils.fromJson(json, chatItemArrayType)
        return list
    }

    fun toJson(list: ArrayList<ChatItem>): String {
        return GsonUtils.toJson(list)
    }

    fun toDate(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
