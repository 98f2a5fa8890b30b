/*
 * Declares a visibility that normalizes to protected and whose constructor flag is true. It is not
 * ordered against internal at all.
 */
package BrireBex

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities

object ProtectedAndPackageVisibility : Visibility(
        "protected_and_package",
        true
) {
    override fun normalize(): Visibility =
            Visibilities.Protected.INSTANCE

    /**
     * This uses equality instead of the identity check in PackageVisibility. Internal yields null,
     * meaning no ordering. Private yields 1, and anything else, such as public, yields -1.
     */
    override fun compareTo(visibility: Visibility): Int? =
            if (this == visibility) {
                0
            } else {
                when (visibility) {
                    Visibilities.Internal.INSTANCE -> null
                    else -> if (Visibilities.INSTANCE.isPrivate(visibility)) 1 else -1
                }
            }

    override fun getInternalDisplayName(): String = "protected/*protected and package*/"
}
