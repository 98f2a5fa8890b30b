/*
 * Shared OkHttp media type for UTF-8 JSON, parsed once on first access.
 */
package com.bribeza.networklibrary.common.util

import okhttp3.MediaType.Companion.toMediaType

object JsonMediaType {
    val mediaType = "application/json; charset=UTF-8".toMediaType()
}
