/*
 * Pluggable provider that MccResolver asks first; an empty result triggers its device fallback.
 */
package com.bribeza.networklibrary.common.util

interface MccSource {

    fun getMcc(): String
}
