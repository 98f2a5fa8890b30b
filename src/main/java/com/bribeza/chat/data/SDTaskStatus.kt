/*
 * Lists the SD task states, each with an integer code from -3 to 5, and decodes a code back into
 * its state.
 */
package com.bribeza.chat.data

enum class SDTaskStatus(val code: Int) {
    /** 未发起请求 **/
    IDLE(-3),
    /** 原图上传中 **/
    UPLOADING_PIC(-2),
    /** 请求中 **/
    REQUESTING(-1),

    IN_QUEUE(0),

    PROCESSING(1),

    FINISH(2),
    /** 取消完成 **/
    CANCELED(3),

    FAILURE(4),
    /** 取消未完成 **/
    FINISH_BUT_CANCEL(5);

    companion object {
        /**
         * Any null or unknown code, such as 6, yields null instead of throwing, so callers must
         * handle that case.
         */
        fun fromCode(value: Int?): SDTaskStatus? = when (value) {
            -3 -> IDLE
            -2 -> UPLOADING_PIC
            -1 -> REQUESTING
            0 -> IN_QUEUE
            1 -> PROCESSING
            2 -> FINISH
            3 -> CANCELED
            4 -> FAILURE
            5 -> FINISH_BUT_CANCEL
            else -> null
        }
    }
}
