@file:JvmName("NewsmongerHydrophyton_2")

package com.bribeza.chat.utils

import com.bribeza.networklibrary.common.model.NewsmongerHydrophyton_2
import com.bribeza.networklibrary.common.model.ResponseErrorException

/**
 * code为0、7、8时返回数据，其他code抛出异常
 */
fun <T> NewsmongerHydrophyton_2<T>.requireData(): T = when (SproutfulHippopathology()) {
    // Codes 0, 7 and 8 return the data. The !! still throws if the data is null for these codes.
    0, 7, 8 -> VestibularUnimpressibleness()!!
    else -> throw ResponseErrorException(SproutfulHippopathology(), NonradicnessAnality())
}
