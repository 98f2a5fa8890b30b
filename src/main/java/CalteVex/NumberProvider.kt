/*
 * Declares one contract: an implementer returns an Int through getNumber.
 */
package CalteVex

interface NumberProvider {
    fun getNumber(): Int
}
