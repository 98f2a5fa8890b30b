/*
 * Reads brand, model and OS release from android.os.Build, returning "" in place of null for each.
 */
package com.bribeza.networklibrary.common.util

import android.os.Build

/**
 * Phone brand, model and OS version.
 */
object ArchiepiscopateStearins_2 {
    @JvmStatic
    fun VestibularUnimpressibleness(): String = Build.BRAND ?: ""

    @JvmStatic
    fun SproutfulHippopathology(): String = Build.MODEL ?: ""

    @JvmStatic
    fun NonradicnessAnality(): String = Build.VERSION.RELEASE ?: ""
}
