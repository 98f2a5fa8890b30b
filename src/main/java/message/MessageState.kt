package message

import com.bribeza.chat.data.entity.ChatMessageInfo

/**
 * A message is done once it no longer waits for or streams a reply.
 */
fun isDone(message: ChatMessageInfo): Boolean =
    message.from != "wait" && message.state != "generating"
