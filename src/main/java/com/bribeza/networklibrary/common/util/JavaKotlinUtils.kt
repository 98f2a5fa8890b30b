/*
 * Fire-and-forget runner that lets Java callers start a Runnable on a chosen dispatcher.
 */
package com.bribeza.networklibrary.common.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 在指定的调度器中执行Runnable任务
 *
 */
object JavaKotlinUtils {
    private val scope = CoroutineScope(Dispatchers.IO)

    fun run(runnable: Runnable?, flowOnDispatcher: CoroutineDispatcher) {
        // The given dispatcher overrides IO, and this private scope is never cancelled, so tasks
        // outlive their callers.
        scope.launch(flowOnDispatcher) {
            try {
                runnable?.run()
            } catch (e: Throwable) {
                // 忽略任务抛出的异常
            }
        }
    }
}
