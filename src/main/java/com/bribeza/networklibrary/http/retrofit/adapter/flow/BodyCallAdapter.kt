/*
 * Turns a Retrofit call into a Flow that, when collected, enqueues the call, suspends until a
 * result arrives and emits the body once. Non-successful responses and null bodies fail the flow,
 * each response result is reported to RequestResultListener before resuming, and cancelling the
 * collector cancels the call.
 */
package com.bribeza.networklibrary.http.retrofit.adapter.flow

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException

/**
 * A [CallAdapter] that unwraps the body from responses using coroutine methods.
 */
internal class BodyCallAdapter<T : Any>(
    private val responseType: Type
) : CallAdapter<T, Flow<T>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<T>): Flow<T> = flow {
        // A cancellable suspension is needed so cancelling the collecting coroutine reaches the
        // call through registerOnCancellation.
        val body = suspendCancellableCoroutine<T> { continuation ->
            call.enqueueResuming(continuation) { response ->
                val result = kotlin.runCatching {
                    if (response.isSuccessful) {
                        response.body() ?: throw NullPointerException("Response body is null: $response")
                    } else {
                        throw HttpException(response)
                    }
                }
                // Transport failures go through onFailure instead, so the listener only sees
                // results built from HTTP responses.
                RequestResultListener.onResult(call.request(), result)
                continuation.resumeWith(result)
            }
            call.registerOnCancellation(continuation)
        }
        emit(body)
    }
}
