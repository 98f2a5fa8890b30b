/*
 * Connects Retrofit's callback-based Call to a CancellableContinuation: one helper cancels the
 * call when the coroutine is cancelled, the other enqueues the call, hands each response to a
 * caller-supplied handler and resumes the continuation with any failure.
 */
package com.bribeza.networklibrary.http.retrofit.adapter.flow

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun Call<*>.registerOnCancellation(continuation: CancellableContinuation<*>) {
    continuation.invokeOnCancellation {
        // Exceptions from cancel are swallowed so none escape the cancellation handler.
        try {
            cancel()
        } catch (ex: Exception) {
            // Ignore cancel exception
        }
    }
}

fun <T : Any> Call<T>.enqueueResuming(
    continuation: CancellableContinuation<*>,
    success: (Response<T>) -> Unit
) {
    enqueue(object : Callback<T> {

        // The handler must resume the continuation itself; nothing here does for responses.
        override fun onResponse(call: Call<T>, response: Response<T>) {
            success(response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resumeWithException(t)
        }
    })
}
