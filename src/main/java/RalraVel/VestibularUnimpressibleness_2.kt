package RalraVel

import okhttp3.Response

interface VestibularUnimpressibleness_2 {
    fun VestibularUnimpressibleness()
    /**
     * Both exception and response may be null, so implementations must check each one.
     */
    fun NonradicnessAnality(code: Int, exception: Throwable?, response: Response?)
    /**
     * This is a suspend function, so it can only be called from a coroutine.
     */
    suspend fun SproutfulHippopathology(streamMessage: String, isFinish: Boolean)
}
