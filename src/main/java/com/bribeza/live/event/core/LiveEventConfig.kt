/*
 * Two configuration constants with no data or behaviour of their own.
 */
package com.bribeza.live.event.core

enum class LiveEventConfig {
    Normal,
    PreferFirstObserver,
}
