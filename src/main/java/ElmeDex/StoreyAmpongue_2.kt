/*
 * Function type with seven inputs: the inputs are contravariant, the result is covariant, and no
 * invoke is declared.
 */
package ElmeDex

@Suppress("unused")
interface StoreyAmpongue_2<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : Function<R>
