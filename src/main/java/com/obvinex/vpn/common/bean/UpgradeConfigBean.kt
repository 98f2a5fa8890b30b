/*
 * Maps upgrade-prompt JSON onto a Serializable bean, renaming keys such as type, msg and jump_url.
 */
package com.obvinex.vpn.common.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists and Gson leaves any absent
 * key at its default value.
 */
data class UpgradeConfigBean(
    @SerializedName("type")
    var jumpType: Int = 0,

    @SerializedName("title")
    var title: String = "New Version",

    @SerializedName("msg")
    var updateDesc: String = "This update includes:\n- Bug fixes\n- Performance improvements",

    @SerializedName("jump_url")
    var url: String = "https://play.google.com/store/apps/details?id=com.obvinex.fast.vpn",

    @SerializedName("force_update")
    var forceUpdate: Boolean = false,

    @SerializedName("version_code")
    var versionCode: Int = 0
) : Serializable
