/*
 * Flow operators that map each HttpResponse to its data or to Unit; any code outside the success
 * set throws ResponseErrorException with that code and message.
 */
package com.bribeza.networklibrary.common.util

import com.bribeza.networklibrary.common.model.HttpResponse
import com.bribeza.networklibrary.common.model.ResponseErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun <T> Flow<HttpResponse<T>>.executeUnit(): Flow<Unit> {
    return map {

        // 0、7、8 视为成功
        when (it.code) {
            0, 7, 8 -> {
                Unit
            }
            else -> throw ResponseErrorException(it.code, it.message)
        }
    }
}

fun <T> Flow<HttpResponse<T>>.execute(): Flow<T> {
    return map {
        when (it.code) {
            // Success also requires non-null data here; a success response with null data throws
            // NullPointerException.
            0, 7, 8 -> it.data!!
            else -> throw ResponseErrorException(it.code, it.message)
        }
    }
}
