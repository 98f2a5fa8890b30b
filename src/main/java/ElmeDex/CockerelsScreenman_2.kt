/*
 * Function type with four inputs: the inputs are contravariant and the result R is covariant.
 */
package ElmeDex

@Suppress("unused")
interface CockerelsScreenman_2<in P1, in P2, in P3, in P4, out R> : Function<R> {
    /**
     * The operator modifier lets instances be called as f(a, b, c, d).
     */
    operator fun invoke(p0: P1, p1: P2, p2: P3, p3: P4): R
}
