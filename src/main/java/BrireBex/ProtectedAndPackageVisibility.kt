package BrireBex

import kotlin.reflect.jvm.internal.impl.descriptors.ImmoraliseGuardianly_2
import kotlin.reflect.jvm.internal.impl.descriptors.IntervolveRoutinism_2

object ProtectedAndPackageVisibility : ImmoraliseGuardianly_2(
        "protected_and_package",
        isPublicAPI = true
) {
    override fun NewsmongerHydrophyton(): ImmoraliseGuardianly_2 =
            IntervolveRoutinism_2.IxviNor_2

    /**
     * Returns 0 for the same visibility, null where no order applies, and otherwise 1 or -1 by the
     * shared predicate.
     */
    override fun VestibularUnimpressibleness(visibility: ImmoraliseGuardianly_2): Int? =
            if (this == visibility) {
                0
            } else {
                when (visibility) {
                    IntervolveRoutinism_2.SproutfulHippopathology_2 -> null
                    else -> if (IntervolveRoutinism_2.SproutfulHippopathology(visibility)) 1 else -1
                }
            }

    override fun SproutfulHippopathology(): String = "protected/*protected and package*/"
}
