/*
 * Gson-mapped uid and token. Both default to empty strings, so a key missing from the JSON reads
 * as "" rather than null.
 */
package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as the network library reads it from storage (the stored auth user).
 */
class HttpUserInfo {
    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("token")
    var token: String = ""
}
