/*
 * A flat Gson-mapped body of device, app, user and UTM fields, each serialized under the JSON key
 * in its SerializedName. Strings default to "" and appVersionCode to 0, so an unfilled field is
 * still sent as "" or 0. By default Gson leaves out only null values, which just the String?
 * fields can hold.
 */
package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/**
 * The common fields of every chat-side request body (RequestContent.create): device, app, user
 * and install attribution. Empty strings until RequestContent fills them.
 */
class SproutfulHippopathology_2 {
    @SerializedName("unique_id")
    var uniqueId: String = ""

    @SerializedName("advertising_id")
    var advertisingId: String = ""

    @SerializedName("network_type")
    var networkType: String = ""

    @SerializedName("mnc")
    var mnc: String = ""

    @SerializedName("os_region_code_lang")
    var osRegionCodeLang: String = ""

    /**
     * Nullable, unlike most fields here, so a null version name drops the key from the JSON.
     */
    @SerializedName("app_version_name")
    var appVersionName: String? = ""

    @SerializedName("app_version_code")
    var appVersionCode: Int = 0

    @SerializedName("app_package_name")
    var appPackageName: String? = ""

    @SerializedName("device_id")
    var deviceId: String = ""

    @SerializedName("resolution")
    var resolution: String = ""

    @SerializedName("brand")
    var brand: String = ""

    @SerializedName("model")
    var model: String = ""

    @SerializedName("os_release")
    var osRelease: String = ""

    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("token")
    var token: String = ""

    @SerializedName("utm_source")
    var utmSource: String? = ""

    @SerializedName("utm_campaign")
    var utmCampaign: String? = ""

    @SerializedName("utm_medium")
    var utmMedium: String? = ""

    @SerializedName("utm_content")
    var utmContent: String? = ""

    @SerializedName("utm_country")
    var utmCountry: String? = ""

    @SerializedName("utm_creative_id")
    var utmCreativeId: String? = ""
}
