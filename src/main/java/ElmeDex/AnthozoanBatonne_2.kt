/*
 * Function type with eight contravariant inputs and a covariant result R; it declares no invoke.
 */
package ElmeDex

@Suppress("unused")
interface AnthozoanBatonne_2<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, out R> :
    Function<R>
