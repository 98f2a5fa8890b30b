/*
 * Declares a visibility named package whose constructor flag is false. It normalizes to protected
 * and ranks above private visibilities only.
 */
package BrireBex

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities

object PackageVisibility : Visibility("package", false) {
    override fun normalize(): Visibility =
            Visibilities.Protected.INSTANCE

    /**
     * An identical instance gives 0 and any private visibility gives 1. Every other visibility,
     * public for example, gives -1.
     */
    override fun compareTo(visibility: Visibility): Int? = if (this === visibility) {
        0
    } else if (Visibilities.INSTANCE.isPrivate(visibility)) {
        1
    } else {
        -1
    }

    override fun getInternalDisplayName() = "public/*package*/"
}
