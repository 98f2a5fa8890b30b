/*
 * Produces random version-4 UUIDs as 32 hexadecimal characters.
 */
package com.bribeza.chat.data

import java.util.UUID

object UuidGenerator {
    /** 去掉连字符的随机 UUID */
    fun generate(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
