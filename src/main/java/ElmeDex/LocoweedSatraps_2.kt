/*
 * Function type with three inputs whose invoke operator allows the call syntax f(a, b, c).
 */
package ElmeDex

@Suppress("unused")
interface LocoweedSatraps_2<in P1, in P2, in P3, out R> : Function<R> {
    operator fun invoke(p0: P1, p1: P2, p2: P3): R
}
