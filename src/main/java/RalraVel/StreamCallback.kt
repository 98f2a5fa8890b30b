/*
 * Receives a streamed HTTP call in order: onStart, then the status code with an optional exception
 * and OkHttp response, then chunks of text until one arrives with isFinish set.
 */
package RalraVel

import okhttp3.Response

interface StreamCallback {
    fun onStart()
    /**
     * Both exception and response may be null, so implementations must check each one.
     */
    fun onResponse(code: Int, exception: Throwable?, response: Response?)
    /**
     * This is a suspend function, so it can only be called from a coroutine.
     */
    suspend fun onData(streamMessage: String, isFinish: Boolean)
}
