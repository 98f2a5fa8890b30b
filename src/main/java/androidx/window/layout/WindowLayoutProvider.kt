package androidx.window.layout

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * Provider that tracks the [WindowLayoutInfo] for a given [Activity]s [Context].
 */
fun interface WindowLayoutProvider {
    /**
     * @return [Flow] of [WindowLayoutInfo] for the passed [Activity].
     * To keep track of the lifecycle of the callback, consume the layout info in a life-cycle
     * aware manner.
     * ```
     * val windowLayoutInfoFlow = windowInfoRepository.windowLayoutInfo(requireActivity())
     * viewLifecycleOwner.lifecycleScope.launch {
     *     viewLifecycleOwner.lifecycle.repeatOnLifecycle(State.STARTED) {
     *         windowLayoutInfoFlow.collect { newLayoutInfo ->
     *              println("Received new WindowLayoutInfo: $newLayoutInfo")
     *         }
     *     }
     * }
     * ```
     *
     */
    fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo>

    companion object {

        // Holds the decorator that wraps every provider built by create; it starts as
        // DefaultWindowInfoTrackerDecorator.
        private var decorator: WindowInfoTrackerDecorator = DefaultWindowInfoTrackerDecorator
        private val TAG = WindowLayoutProvider::class.simpleName

        internal fun createBackend(context: Context): WindowBackend {
            // Any Throwable while probing the extension component, including linkage errors, means
            // the extension is unavailable and becomes null.
            val backend = try {
                SafeWindowLayoutComponentProvider.windowLayoutComponent()?.let {
                    ExtensionWindowBackend(it)
                }
            } catch (e: Throwable) {
                null
            }
            // A null component and a caught failure both end here, so a backend is always
            // returned.
            return backend ?: FallbackWindowBackendFactory.create(context)
        }

        internal fun create(context: Context): WindowLayoutProvider {
            return decorator.decorate(WindowInfoTrackerImpl(WindowExecutor, createBackend(context)))
        }
    }
}
