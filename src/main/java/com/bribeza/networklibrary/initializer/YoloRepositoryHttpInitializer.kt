/*
 * An androidx.startup initializer that App Startup runs only after YoloStorageHttpInitializer,
 * because dependencies lists it. Its create call passes the config file name to
 * DalnoLio.HttpConfigManager and reports true.
 */
package com.bribeza.networklibrary.initializer

import android.content.Context
import androidx.startup.Initializer
import com.bribeza.cache.storage.initializer.YoloStorageHttpInitializer

/**
 * Loads the network settings (http_yolo_config.json and the key assets it names) at startup,
 * after the storage that the requests read the user and install info from.
 */
class YoloRepositoryHttpInitializer : Initializer<Boolean> {

    override fun create(context: Context): Boolean {
        DalnoLio.HttpConfigManager.initialize(context, "http_yolo_config.json")
        return true
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(YoloStorageHttpInitializer::class.java)
}
