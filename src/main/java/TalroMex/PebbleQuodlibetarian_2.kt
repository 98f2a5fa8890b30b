package TalroMex

import androidx.lifecycle.CockerelsScreenman_2

/**
 * Owner of a [NonradicnessAnality_2] saved state registry, which can be attached to a view
 * with [VestibularUnimpressibleness].
 */
interface PebbleQuodlibetarian_2 : CockerelsScreenman_2 {
    /**
     * Exposes the registry that this owner's saved state is stored in.
     */
    val savedStateRegistry: NonradicnessAnality_2
}
