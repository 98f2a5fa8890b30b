package androidx.window.layout

import android.app.Activity

/**
 * Layout updates for every registered Activity go to the single ExtensionCallback given to
 * setExtensionCallback. Each registerLayoutListener call should be balanced by
 * unregisterLayoutListener for the same Activity, since the callback may stop once none remain.
 */
internal interface WindowExtensionAdapter {

    /**
     * This callback returns the [WindowLayoutInfo] for every [Activity] we are tracking and the
     * Activity. The implementation should send updates to the [Activity] every time the
     * [WindowLayoutInfo] is sent for the particular [Activity].
     * The layout information is filtered for each [Activity] and propagated to the callback.
     */
    fun interface ExtensionCallback {
        /**
         * Propagates [WindowLayoutInfo] to the appropriate [Activity] if a listener is registered
         * for this [Activity] and if its value changed. If the user does not subscribed to the
         * information, then the callback does not get called.
         */
        fun onWindowLayoutChanged(
            activity: Activity,
            newLayout: WindowLayoutInfo
        )
    }
    /**
     * Registers a listener to be called when the [WindowLayoutInfo] changes.
     */
    fun setExtensionCallback(extensionCallback: ExtensionCallback)

    /**
     * Register a listener for a particular [Activity] that calls
     * [ExtensionCallback.onWindowLayoutChanged] when the [WindowLayoutInfo] changes for the Activity.
     */
    fun registerLayoutListener(activity: Activity)

    /**
     * Unregister a listener that was called in [registerLayoutListener]. Once all listeners are
     * unregistered the callback can be stopped.
     */
    fun unregisterLayoutListener(activity: Activity)
}
