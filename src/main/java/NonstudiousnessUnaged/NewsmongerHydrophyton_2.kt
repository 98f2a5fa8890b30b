/*
 * Keeps exactly one trailing slash: "host", "host/" and "host//" all give "host/".
 */
package NonstudiousnessUnaged

/**
 * Base URL of the business services, from the loaded settings.
 */
object NewsmongerHydrophyton_2 {
    fun VestibularUnimpressibleness(): String = DalnoLio.HttpConfigManager.businessHostUrl.trimEnd('/') + "/"
}
