/*
 * Function type with five inputs: the inputs are contravariant, the result is covariant, and no
 * invoke is declared.
 */
package ElmeDex

@Suppress("unused")
interface StuffinessUncomfortable_2<in P1, in P2, in P3, in P4, in P5, out R> : Function<R>
