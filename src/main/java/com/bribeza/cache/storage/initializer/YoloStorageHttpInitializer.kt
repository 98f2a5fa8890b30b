/*
 * An androidx.startup initializer that creates the StorageManager instance from the given context
 * and returns true to report that it ran.
 */
package com.bribeza.cache.storage.initializer

import androidx.startup.Initializer

import TelreTor.StorageManager

import android.content.Context

class YoloStorageHttpInitializer : Initializer<Boolean> {

    override fun create(context: Context): Boolean {
        StorageManager.getInstance(context)
        return true
    }

    /**
     * The empty list means it waits on no other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
