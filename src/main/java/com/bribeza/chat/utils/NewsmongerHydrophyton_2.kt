/*
 * Turns an HttpResponse into its payload or a thrown exception, so callers see only data.
 */
@file:JvmName("NewsmongerHydrophyton_2")

package com.bribeza.chat.utils

import com.bribeza.networklibrary.common.model.HttpResponse
import com.bribeza.networklibrary.common.model.ResponseErrorException

/**
 * code为0、7、8时返回数据，其他code抛出异常
 */
fun <T> HttpResponse<T>.requireData(): T = when (code) {
    // A null data on these codes throws NullPointerException instead.
    0, 7, 8 -> data!!
    else -> throw ResponseErrorException(code, message)
}
