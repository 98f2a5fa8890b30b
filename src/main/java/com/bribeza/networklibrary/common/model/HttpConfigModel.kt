/*
 * Holds string settings that Gson fills by JSON key; the setters are private, so only
 * deserialization writes them.
 */
package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HttpConfigModel : Serializable {
    /**
     * Reading any lateinit field before Gson has set it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("hmacMd5Key")
    lateinit var hmacMd5Key: String
        private set

    @SerializedName("headerXToken")
    lateinit var headerXToken: String
        private set
    /**
     * Nullable and publicly settable, unlike the lateinit fields.
     */
    var keyBytes: ByteArray? = null

    @SerializedName("assetsResXTokenName")
    lateinit var assetsResXTokenName: String
        private set

    @SerializedName("hostUrl")
    lateinit var hostUrl: String
        private set
}
