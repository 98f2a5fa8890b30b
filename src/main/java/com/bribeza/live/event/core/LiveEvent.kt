/*
 * Each registered observer is wrapped in a PendingObserver, whose pending flag setValue raises
 * before dispatching. The wrapper forwards a value only while its flag is up, and clears it on
 * delivery. A new wrapper starts with the flag down, so the replay of the last value that LiveData
 * does on observe is swallowed. The insertion order of observers decides who gets the value under
 * PreferFirstObserver.
 */
package com.bribeza.live.event.core

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData whose values are events: each value set reaches each observer once, and an observer
 * added later does not get the last one again. With PreferFirstObserver only the first observer
 * still registered gets it.
 */
class LiveEvent<T>(private val config: LiveEventConfig = LiveEventConfig.Normal) : MediatorLiveData<T>() {

    private val observers = LinkedHashSet<PendingObserver<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Removing by the original observer searches the wrappers and removes only the first
        // match, so an observer added twice needs two calls.
        if (observer is PendingObserver && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        when (config) {
            LiveEventConfig.Normal -> observers.forEach { it.pending = true }
            // Only the oldest registered wrapper is armed; the others ignore this value.
            LiveEventConfig.PreferFirstObserver -> observers.firstOrNull()?.pending = true
        }
        super.setValue(t)
    }

    private class PendingObserver<T>(val observer: Observer<T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
