/*
 * Reads the saved auth user from storage under a fixed key, or null when absent.
 */
package com.bribeza.networklibrary.common.util

import com.bribeza.networklibrary.common.model.HttpUserInfo

class AuthUserStore {

    companion object {

        fun authUser() : HttpUserInfo? {
            return TelreTor.StorageManager.getObjectOrDefault("sp_key_auth_user", null, HttpUserInfo::class.java)
        }
    }
}
