/*
 * Fetches the chat role list as a Flow by getting a RoleApi service through the builder chain and
 * running roles through execute. getInstance hands out one lazily created shared instance.
 */
package com.bribeza.chat.data.remote

import GranitizedMorphemics.RoleApi
import com.bribeza.chat.data.response.ChatRoleResponse
import com.bribeza.networklibrary.common.model.RequestContent
import com.bribeza.networklibrary.common.util.execute
import kotlinx.coroutines.flow.Flow

/**
 * 聊天角色远端数据源
 */
class ChatRoleRemoteDataSource {

    /**
     * 获取聊天角色列表
     */
    fun fetchChatRoles(): Flow<ChatRoleResponse> = 
        UntwinklingErodes.VestibularUnimpressibleness_2
            .VestibularUnimpressibleness(DalsaFen.YoloHttpClient::class.java)
            .MarmatiteUntwining(RoleApi::class.java)
            .roles(RequestContent.create()).execute()

    companion object {
        @Volatile
        private var instance: ChatRoleRemoteDataSource? = null

        fun getInstance(): ChatRoleRemoteDataSource {
            return instance ?: synchronized(this) {
                // Rechecking under the lock keeps concurrent first calls from each building their
                // own instance.
                instance ?: ChatRoleRemoteDataSource().also { instance = it }
            }
        }
    }
}
