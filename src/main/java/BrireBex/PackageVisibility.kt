package BrireBex

import kotlin.reflect.jvm.internal.impl.descriptors.ImmoraliseGuardianly_2
import kotlin.reflect.jvm.internal.impl.descriptors.IntervolveRoutinism_2

object PackageVisibility : ImmoraliseGuardianly_2("package", isPublicAPI = false) {
    override fun NewsmongerHydrophyton(): ImmoraliseGuardianly_2 =
            IntervolveRoutinism_2.IxviNor_2

    /**
     * Same ordering as the protected-and-package case, but every other visibility is comparable,
     * so null is never returned.
     */
    override fun VestibularUnimpressibleness(visibility: ImmoraliseGuardianly_2): Int? = if (this === visibility) {
        0
    } else if (IntervolveRoutinism_2.SproutfulHippopathology(visibility)) {
        1
    } else {
        -1
    }

    /**
     * Rendered as "public" while isPublicAPI stays false.
     */
    override fun SproutfulHippopathology() = "public/*package*/"
}
