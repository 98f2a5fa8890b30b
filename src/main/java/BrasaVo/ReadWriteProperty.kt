/*
 * Extends the read-only delegate interface with a setValue operator, so implementers can back
 * mutable var properties.
 */
package BrasaVo

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V> : ReadOnlyProperty<T, V> {

    override operator fun getValue(thisRef: T, property: KProperty<*>): V

    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
