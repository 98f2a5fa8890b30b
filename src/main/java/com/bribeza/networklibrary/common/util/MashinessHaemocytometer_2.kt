/*
 * Holds one cached thread pool, built on first use, and hands the same instance to every caller of
 * VestibularUnimpressibleness.
 */
package com.bribeza.networklibrary.common.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The executor that runs the blocking requests of ApiRequestClient.
 */
object MashinessHaemocytometer_2 {
    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun VestibularUnimpressibleness(): ExecutorService = executor
}
