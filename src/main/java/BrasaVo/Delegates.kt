/*
 * Declares an empty singleton object in the BrasaVo package, with no members.
 */
package BrasaVo

object Delegates {
}
