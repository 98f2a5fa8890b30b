/*
 * A Gson-mapped, Serializable rule set. The top level lists the labels in force and the utm
 * sources. Each label type wraps a LabelCommon and, where it has one, a rule. Every property has a
 * default, so the primary constructor also serves as a no-argument one, and JSON fields that are
 * absent keep those defaults.
 */
package com.bribeza.base.auth.bean.adlimit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's user-limit rules that UserChannelChecker applies: which labels are in force, each
 * label's rule, and the utm sources that count as Google Play. Every field defaults to empty, so
 * with no config nothing is limited.
 */
data class UserAttributesConfig(
  @SerializedName("limit_labels")
  var limitLabels: List<String> = emptyList(),
  @SerializedName("user_label")
  var userLabel: UserLabel = UserLabel(),
  @SerializedName("gp_utm_source")
  var gpUtmSource: List<String> = emptyList(),
  @SerializedName("gp_utm_source_probability")
  var gpUtmSourceProbability: List<String> = emptyList(),
) : Serializable

/** A label's name and its debug switch (true forces a hit, false a miss, null follows the rule). */
data class LabelCommon(
  @SerializedName("label")
  var label: String = "",
  @SerializedName("debug_state")
  var debugState: Boolean? = null,
) : Serializable

/**
 * Carries only the common part and has no rule fields.
 */
data class ForbiddenRegion(
  @SerializedName("common")
  var common: LabelCommon = LabelCommon(),
) : Serializable

/**
 * Pairs the common part with the MCC list. An empty list names no region.
 */
data class LimitRegion(
  @SerializedName("common")
  var common: LabelCommon = LabelCommon(),
  @SerializedName("rule")
  var rule: LimitRegionRule = LimitRegionRule(),
) : Serializable

/** The MCCs whose users are limited. */
data class LimitRegionRule(
  @SerializedName("limit_mcc")
  var limitMcc: List<String> = emptyList(),
) : Serializable

/**
 * Like ForbiddenRegion, this carries only the common part.
 */
data class NotGpInstall(
  @SerializedName("common")
  var common: LabelCommon = LabelCommon(),
) : Serializable

/**
 * Pairs the common part with day thresholds, both of which default to 0.
 */
data class OldUser(
  @SerializedName("common")
  var common: LabelCommon = LabelCommon(),
  @SerializedName("rule")
  var rule: OldUserRule = OldUserRule(),
) : Serializable

/** Days after the first entry from which a user counts as old, for Play and other sources. */
data class OldUserRule(
  @SerializedName("gp_source_limit")
  var gpSourceLimit: Int = 0,
  @SerializedName("not_gp_source_limit")
  var notGpSourceLimit: Int = 0,
) : Serializable
