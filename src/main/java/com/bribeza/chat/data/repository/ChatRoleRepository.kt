/*
 * Serves chat roles as a Flow taken straight from the remote data source, through one lazily
 * created shared repository.
 */
package com.bribeza.chat.data.repository

import com.bribeza.chat.data.remote.ChatRoleRemoteDataSource
import com.bribeza.chat.data.response.ChatRoleResponse
import kotlinx.coroutines.flow.Flow

class ChatRoleRepository(
    private val remoteDataSource: ChatRoleRemoteDataSource
) {
    companion object {
        @Volatile
        private var instance: ChatRoleRepository? = null
        fun getInstance(remoteDataSource: ChatRoleRemoteDataSource = ChatRoleRemoteDataSource.getInstance()) =
            instance ?: synchronized(this) {
                // Rechecked under the lock so racing threads build only one instance; once it
                // exists, later arguments are ignored.
                instance ?: ChatRoleRepository(remoteDataSource).also { instance = it }
            }
    }

    fun roles(): Flow<ChatRoleResponse> {
        return remoteDataSource.fetchChatRoles()
    }

}
