/*
 * Pairs an event name with an optional payload; both fields stay mutable.
 */
package com.bribeza.live.event

data class EventWrapper<T>(var event: String, var data: T? = null) {
}
