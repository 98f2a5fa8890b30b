/*
 * Declares a fun interface whose getValue operator lets implementers act as read-only property
 * delegates.
 */
package BrasaVo

import kotlin.reflect.KProperty

fun interface ReadOnlyProperty<T, V> {


    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
