/*
 * Builds strings of a requested length by drawing each character from a fixed 62-character
 * alphanumeric set with one shared SecureRandom.
 */
package com.bribeza.networklibrary.common.util

import java.security.SecureRandom

/**
 * Random ASCII strings, used as the per-request IV of the encrypted calls.
 */
object RandomStrings {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    @JvmStatic
    fun generate(length: Int): String {
        val sb = StringBuilder(length)
        // Each draw is an index from 0 to 61, and a length of 0 gives an empty string.
        repeat(length) { sb.append(CHARS[random.nextInt(CHARS.length)]) }
        return sb.toString()
    }
}
