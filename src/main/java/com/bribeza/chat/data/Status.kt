package com.bribeza.chat.data

//
// Status of a resource that is provided to the UI.
//
enum class Status {
    /**
     * Each value matches one Resource factory: loading, success, error.
     */
    LOADING, SUCCESS, ERROR
}
