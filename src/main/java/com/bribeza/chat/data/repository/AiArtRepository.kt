package com.bribeza.chat.data.repository

import com.bribeza.chat.data.cache.RecommendCache
import com.bribeza.chat.data.remote.AiArtRemoteDataSource
import com.bribeza.chat.data.request.SDTaskParams
import com.bribeza.chat.data.request.SensitiveCheckParams
import com.bribeza.chat.data.response.AiArtInspiration
import com.bribeza.chat.data.response.SensitiveCheckResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * Holds its own remote source per instance; every call goes straight to it, with no retry or
 * caching except for recommended inspirations.
 */
class AiArtRepository() {

    private val remoteDataSource = AiArtRemoteDataSource()

    suspend fun createTask(params: SDTaskParams) = remoteDataSource.newSdTask(params)

    /**
     * Fetch the last SD Task.
     * @param userId The id of the user.
     */
    suspend fun fetchSdTask(userId: String) = remoteDataSource.checkSdTask(userId)

    /**
     * Fetch recomment Inspiration by tagId.
     */
    suspend fun fetchRecommendInspiration(tagId: String): Flow<List<AiArtInspiration>> = flow {
        // A failed request emits nothing, so collectors keep the cached list from onStart or see
        // an empty flow.
        runCatching {
            remoteDataSource.fetchRecommendInspiration(tagId)
        }.onSuccess {
            // Emit the fresh result, then cache it for this tag.
            emit(it)
            // Saves after emit, so a save failure cannot stop the fresh list from reaching
            // collectors.
            RecommendCache.save(tagId, it)
        }
    }.onStart {
        // load from cache.
        val cache = RecommendCache.recommendsFor(tagId)
        // An empty cache emits nothing, so the first value a collector sees is never an empty
        // placeholder.
        if (cache.isNotEmpty()) {
            emit(cache)
        }
    }

    /**
     * Create a request of checking content.
     */
    suspend fun checkSensitive(params: SensitiveCheckParams) =
        remoteDataSource.sensitiveCheck(params)

}
