/*
 * Gson-mapped and Serializable. Each string defaults to empty, so JSON that lacks a field still
 * leaves it non-null, while profile may stay null.
 */
package com.bribeza.base.auth.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The signed-in user as BaseAuthManager keeps it under "sp_key_auth_user": uid and token under the
 * JSON names the network library reads back (HttpUserInfo), how the user logged in, and the
 * profile.
 */
class User : Serializable {
    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("token")
    var token: String = ""

    @SerializedName("login_with")
    var loginWith: String = ""

    @SerializedName("profile")
    var profile: UserProfile? = null
}
