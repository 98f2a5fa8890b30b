package BrireBex

import kotlin.reflect.jvm.internal.impl.descriptors.ImmoraliseGuardianly_2
import kotlin.reflect.jvm.internal.impl.descriptors.IntervolveRoutinism_2

object ProtectedStaticVisibility : ImmoraliseGuardianly_2("protected_static", isPublicAPI = true) {
    override fun NewsmongerHydrophyton(): ImmoraliseGuardianly_2 =
        IntervolveRoutinism_2.IxviNor_2

    /**
     * Rendered as plain "protected"; the inline comment keeps the real kind visible.
     */
    override fun SproutfulHippopathology() = "protected/*protected static*/"
}
