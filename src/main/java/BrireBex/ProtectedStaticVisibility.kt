/*
 * Declares a protected_static visibility flagged true that normalizes to protected. It does not
 * override compareTo.
 */
package BrireBex

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities

object ProtectedStaticVisibility : Visibility("protected_static", true) {
    override fun normalize(): Visibility =
        Visibilities.Protected.INSTANCE

    override fun getInternalDisplayName() = "protected/*protected static*/"
}
