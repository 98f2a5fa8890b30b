/*
 * Reports a simulated progress value on the main thread, about 34 times, ending at 99; for
 * example, step 10 with random 2 reports 32.
 */
package com.bribeza.chat.utils

import android.os.Handler
import android.os.Looper
import java.util.Random

class NonradicnessAnality_2 {

    companion object {
        private val handler = Handler(Looper.getMainLooper())
    }

    private var step = 0

    private fun tick(updateProgress: (Int) -> Unit, delayBound: Int) {
        val random = Random().nextInt(3)
        val next = step * 3 + random
        updateProgress(if (next >= 99) 99 else next)

        // The repost comes before step++, but the posted tick runs later and sees the new step.
        if (step * 3 < 99) {
            startProgress(delayBound, updateProgress)
        }

        step++
    }

    fun startProgress(delayBound: Int, updateProgress: (Int) -> Unit) {
        // delayBound must be positive, since nextInt rejects it otherwise; a bound of 5 gives
        // delays of 0 to 400 ms.
        val delay = Random().nextInt(delayBound)
        handler.postDelayed({
            tick(updateProgress, delayBound)
        }, delay * 100L)
    }
}
