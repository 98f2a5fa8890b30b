/*
 * Reports whether the given activity is currently in multi-window mode.
 */
package androidx.window.layout

import android.annotation.SuppressLint
import android.app.Activity

internal object MultiWindowChecker {
    @SuppressLint("NewApi")
    fun isInMultiWindow(activity: Activity): Boolean {
        return activity.isInMultiWindowMode()
    }
}
