/*
 * Gson target for the login reply. uid and token default to empty strings rather than null, and
 * profile stays null when the reply omits it.
 */
package com.bribeza.base.auth

import com.bribeza.base.auth.bean.UserProfile
import com.google.gson.annotations.SerializedName

/**
 * Reply of the visitor login: the issued uid and token, and the user's profile.
 */
class AuthResponse {
    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("token")
    var token: String = ""

    @SerializedName("profile")
    var profile: UserProfile? = null
}
