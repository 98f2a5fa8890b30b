/*
 * Keeps a MashinessHaemocytometer_2 privately and implements VestibularUnimpressibleness_2 without
 * adding any members.
 */
package GallaVo

import BooklessSupercomputers.VestibularUnimpressibleness_2
import ReswallowTollman.MashinessHaemocytometer_2

class MetadataHolder(
    private val userMetadata: MashinessHaemocytometer_2
) : VestibularUnimpressibleness_2 {

}
