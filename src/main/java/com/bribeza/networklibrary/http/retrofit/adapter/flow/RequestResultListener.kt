/*
 * Prints the HTTP method, URL and exception of a failed result to standard error; a successful
 * result prints nothing.
 */
package com.bribeza.networklibrary.http.retrofit.adapter.flow

import okhttp3.Request

/**
 * Sees the result of every Flow call before its collector does; failures are printed.
 */
object RequestResultListener {
    fun onResult(request: Request, result: Result<*>) {
        result.exceptionOrNull()?.let { System.err.println("${request.method} ${request.url}: $it") }
    }
}
