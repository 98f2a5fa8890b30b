/*
 * Holds four label objects, mapped by Gson from the JSON fields forbidden_region, limit_region,
 * gp_install and old_user; when built without arguments, each is a new default instance.
 */
package com.bribeza.base.auth.bean.adlimit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserLabel(
  @SerializedName("forbidden_region")
  var forbiddenRegion: ForbiddenRegion = ForbiddenRegion(),
  @SerializedName("limit_region")
  var limitRegion: LimitRegion = LimitRegion(),
  @SerializedName("gp_install")
  var notGpInstall: NotGpInstall = NotGpInstall(),
  @SerializedName("old_user")
  var oldUser: OldUser = OldUser(),
) : Serializable
