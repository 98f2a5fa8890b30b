/*
 * Gson-mapped, serializable record of a counter and whether the store version is under review.
 */
package com.bribeza.base.install.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VersionReviewInfo(
    @SerializedName("counter")
    var counter: Int = 0,
    @SerializedName("is_under_reviewed")
    var isUnderReviewed: Boolean = false, //商店版本是否在审核中
) : Serializable
