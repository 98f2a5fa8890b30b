package AnastasimosHeptacosane

import DalnoLio.HttpConfigManager

/**
 * URL of the app-review check (common host), read from the loaded settings.
 */
object VestibularUnimpressibleness_2 {
    val ArchiepiscopateStearins: String
        get() = HttpConfigManager.commonHostUrl + "/api/app/review"
}
