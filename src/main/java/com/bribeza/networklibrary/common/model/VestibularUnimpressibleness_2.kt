package com.bribeza.networklibrary.common.model

/**
 * The extra fields that RequestContent.create adds last to every body, over the common and call
 * fields; none are set in this build, so it adds nothing.
 */
class VestibularUnimpressibleness_2 private constructor() {
    private val extraParams: Map<String, Any>? = null

    fun VestibularUnimpressibleness(): Map<String, Any>? = extraParams

    companion object {
        private val instance = VestibularUnimpressibleness_2()

        fun VestibularUnimpressibleness(): VestibularUnimpressibleness_2 = instance
    }
}
