/*
 * Provides a base delegate that keeps one value and lets subclasses veto or react to each write.
 * setValue first asks beforeChange with the old and new values, and stores the new value only when
 * that returns true. It then calls afterChange, so a subclass hook sees a change only after the
 * field holds it.
 */
package BrasaVo

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {

    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }

    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
    }

    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
