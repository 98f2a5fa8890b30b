/*
 * Empty package-private base class that FutureUtils extends.
 */
package ZenvoVia;

abstract class FutureUtilsBase {
}
