/*
 * Describes one chat message filed under a conversation id, with its items, state, sender and
 * timestamps. The secondary constructor fills extra with an empty string and a fresh random uuid,
 * and equality rests on id alone.
 */
package com.bribeza.chat.data.entity

import com.bribeza.chat.data.response.ChatItem
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * The uuid field is transient, so Java serialization does not carry it with the other fields.
 */
data class ChatMessageInfo(
    var id: Long = 0,
    var conversationId: String, //所属会话id
    var messageItems: ArrayList<ChatItem>, //具体消息内容
    var state: String = "empty",

    var from: String = "user", //消息来自user还是robot

    var answerOfInput: String = "",
    val recordCreateTime: Date = Date(), //消息创建时间
    var recordUpdateTime: Date = Date(), //消息更新时间
    var photoCreateTime: Long = 0L,       //SD卡上photo的创建时间

    var extra: String = "",

    @Transient
    var uuid: String = UUID.randomUUID().toString()
) : Serializable {

    // extra 为空，uuid 随机生成
    constructor(
        id: Long,
        conversationId: String,
        messageItems: ArrayList<ChatItem>,
        state: String,
        from: String,
        answerOfInput: String,
        recordCreateTime: Date,
        recordUpdateTime: Date,
        photoCreateTime: Long
    ) : this(
        id,
        conversationId,
        messageItems,
        state,
        from,
        answerOfInput,
        recordCreateTime,
        recordUpdateTime,
        photoCreateTime,
        "",
        UUID.randomUUID().toString()
    )

    /**
     * Only id is compared, so two messages that both keep the default id 0 are equal whatever
     * their content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an instance of a different runtime class is never equal.
        if (javaClass != other?.javaClass) return false
        return id == (other as ChatMessageInfo).id
    }

    /**
     * Hashes id alone, which keeps equal messages on the same hash.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
