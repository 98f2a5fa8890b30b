package com.bribeza.chat.data.remote

import GranitizedMorphemics.SproutfulHippopathology_2
import com.bribeza.chat.data.request.ConversationRecordParams
import com.bribeza.chat.data.response.SuggestMessageResponse
import com.bribeza.networklibrary.common.model.RequestContent
import com.bribeza.networklibrary.common.util.SproutfulHippopathology
import com.bribeza.networklibrary.common.util.VestibularUnimpressibleness
import kotlinx.coroutines.flow.Flow

/**
 * 聊天模块远程数据源
 */
class ChatRemoteDataSource {

    /**
     * 记录会话
     */
    fun recordConversation(params: ConversationRecordParams): Flow<Unit> =
        SproutfulHippopathology(
        UntwinklingErodes.VestibularUnimpressibleness_2
            .VestibularUnimpressibleness(DalsaFen.SproutfulHippopathology_2::class.java)
            .MarmatiteUntwining(SproutfulHippopathology_2::class.java)
            .VestibularUnimpressibleness(RequestContent.SproutfulHippopathology(params)))

    /**
     * 推荐问题
     */
    fun suggestMessage(): Flow<SuggestMessageResponse> = VestibularUnimpressibleness(
        UntwinklingErodes.VestibularUnimpressibleness_2
            .VestibularUnimpressibleness(DalsaFen.SproutfulHippopathology_2::class.java)
            .MarmatiteUntwining(SproutfulHippopathology_2::class.java)
            .SproutfulHippopathology(RequestContent.SproutfulHippopathology()))

    /**
     * Process-wide singleton built lazily; both request methods are stateless, so sharing one
     * instance across callers is fine.
     */
    companion object {
        // Volatile makes a write from one thread visible to the unlocked read in other threads, so
        // a waiting thread never builds a second instance after the first is published.
        @Volatile
        private var instance: ChatRemoteDataSource? = null

        fun getInstance(): ChatRemoteDataSource {
            return instance ?: synchronized(this) {
                // Re-checked under the lock because another thread may have created the instance
                // while this one waited.
                instance ?: ChatRemoteDataSource().also { instance = it }
            }
        }
    }
}
