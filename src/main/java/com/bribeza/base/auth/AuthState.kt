/*
 * Reads the stored user on every call. No stored user, or a blank uid, gives false.
 */
package com.bribeza.base.auth

/**
 * Whether a user is signed in: BaseAuthManager holds one with a non-blank uid.
 */
object AuthState {
    @JvmStatic
    fun isLoggedIn(): Boolean = BaseAuthManager.loadUser()?.uid?.isNotBlank() == true
}
