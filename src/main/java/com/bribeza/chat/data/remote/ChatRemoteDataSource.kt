/*
 * Wraps chat endpoints as calls that return a Flow. Each method gets a ChatApi service through the
 * same builder chain, wraps its arguments with RequestContent.create, and hands the call to
 * execute or executeUnit. getInstance hands out one shared, lazily created instance.
 */
package com.bribeza.chat.data.remote

import GranitizedMorphemics.ChatApi
import com.bribeza.chat.data.request.ConversationRecordParams
import com.bribeza.chat.data.response.SuggestMessageResponse
import com.bribeza.networklibrary.common.model.RequestContent
import com.bribeza.networklibrary.common.util.execute
import com.bribeza.networklibrary.common.util.executeUnit
import kotlinx.coroutines.flow.Flow

/**
 * 聊天模块远程数据源
 */
class ChatRemoteDataSource {

    /**
     * 记录会话
     */
    fun recordConversation(params: ConversationRecordParams): Flow<Unit> =
        UntwinklingErodes.VestibularUnimpressibleness_2
            .VestibularUnimpressibleness(DalsaFen.YoloHttpClient::class.java)
            .MarmatiteUntwining(ChatApi::class.java)
            .recordConversation(RequestContent.create(params)).executeUnit()

    /**
     * 推荐问题
     */
    fun suggestMessage(): Flow<SuggestMessageResponse> = 
        UntwinklingErodes.VestibularUnimpressibleness_2
            .VestibularUnimpressibleness(DalsaFen.YoloHttpClient::class.java)
            .MarmatiteUntwining(ChatApi::class.java)
            .suggestMessages(RequestContent.create()).execute()

    companion object {
        // @Volatile makes a write to instance visible to other threads, so the unlocked first read
        // in getInstance sees a fully published object.
        @Volatile
        private var instance: ChatRemoteDataSource? = null

        fun getInstance(): ChatRemoteDataSource {
            // Callers that find an existing instance return without locking; only callers that see
            // null enter the synchronized block.
            return instance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                instance ?: ChatRemoteDataSource().also { instance = it }
            }
        }
    }
}
