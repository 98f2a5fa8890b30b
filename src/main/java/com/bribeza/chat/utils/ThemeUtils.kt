/*
 * Reads night mode from the given context's current resource configuration, so it follows that
 * context's uiMode.
 */
package com.bribeza.chat.utils

import android.content.Context
import android.content.res.Configuration

object ThemeUtils {
    /** The system is in night mode. */
    fun isDarkTheme(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
