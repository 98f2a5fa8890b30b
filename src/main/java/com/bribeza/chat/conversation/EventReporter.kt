/*
 * Records named user actions to two analytics backends. Each public track method passes a fixed
 * action string, and sometimes a category, to trackAction or trackActionWithCategory. Those build
 * a Bundle and log it to Firebase as e_qr_core_action, then add install attribution fields and
 * send the whole Bundle to AppsFlyer as user_action_event, JSON-encoded and URL-encoded. The
 * Firebase call happens before addUtmParams, so only the AppsFlyer payload carries the user_utm
 * and user_media fields. The only shared state is the flag that gates Firebase logging.
 */
package com.bribeza.chat.conversation

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.net.URLEncoder

object EventReporter {
    /**
     * Checked on every logFirebaseEvent call; while it is false Firebase receives nothing, but
     * AppsFlyer logging still runs.
     */
    private var firebaseEnabled = true

    private fun trackAction(context: Context, action: String) {
        val paramsBuilder = Bundle()
        paramsBuilder.putString("e_action", action)
        logFirebaseEvent(context, "e_qr_core_action", paramsBuilder)
        addUtmParams(paramsBuilder)
        logAppsFlyer(context, encodeParams(paramsBuilder))
    }

    private fun trackActionWithCategory(context: Context, action: String, category: String) {
        val paramsBuilder = Bundle()
        paramsBuilder.putString("e_action", action)
        paramsBuilder.putString("e_category", category)
        logFirebaseEvent(context, "e_qr_core_action", paramsBuilder)
        addUtmParams(paramsBuilder)
        logAppsFlyer(context, encodeParams(paramsBuilder))
    }

    private fun addUtmParams(params: Bundle?) {
        if (params == null) return
        // user_utm_source is written even when no install info exists, and its value comes from
        // ChildbedsBiquadrantal rather than from installInfo.utmSource.
        params.putString("user_utm_source", SelsaRen.VestibularUnimpressibleness_2.ChildbedsBiquadrantal())
        val installInfo = SelsaRen.VestibularUnimpressibleness_2.StoreyAmpongue()
        // The other attribution fields are added only when install info exists and its utmSource
        // is non-empty; any null field values stay in the Bundle but are dropped later by
        // encodeParams.
        if (installInfo != null && !TextUtils.isEmpty(installInfo.utmSource)) {
            params.putString("user_utm_campaign", installInfo.utmCampaign)
            params.putString("user_utm_campaign_name", installInfo.utmCampaignName)
            params.putString("user_media_source", installInfo.utmMediaSource)
            params.putString("user_utm_medium", installInfo.utmMedium)
            params.putString("user_utm_medium_name", installInfo.utmMediumName)
            params.putString("user_utm_creative_id", installInfo.utmCreativeId)
            params.putString("user_utm_creative_name", installInfo.utmCreativeName)
        }
    }

    fun trackShowRolePage(context: Context, category: String) {
            trackActionWithCategory(context, "show_role_page", category)
    }

    fun trackInspirationClick(context: Context) {
            trackAction(context, "click_inspiration_btn")
    }

    fun trackText2ImgClick(context: Context) {
            trackAction(context, "click_text2img")
    }

    fun trackTxt2ImgSuccess(context: Context) {
            trackAction(context, "txt2img_success")
    }

    fun trackShowGenerateImg(context: Context) {
            trackAction(context, "show_generate_img")
    }

    fun trackChatCount(context: Context, roleId: String) {
            trackActionWithCategory(context, "chat_count", roleId)
    }

    fun trackShowLimitContentDialog(context: Context) {
            trackAction(context, "show_limit_content_dialog")
    }

    fun logFirebaseEvent(context: Context, eventName: String, bundle: Bundle?) {
        if (firebaseEnabled) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        }
    }

    fun trackChatFeatureAvailable(context: Context) {
        trackAction(context, "chat_feature_available")
    }

    fun trackShowLimitCountDialog(context: Context) {
        trackAction(context, "show_limit_count_dialog")
    }

    fun trackWatchAdNoAds(context: Context) {
        trackAction(context, "watch_ad_no_ads")
    }

    fun trackDownloadImg(context: Context) {
        trackAction(context, "download_img")
    }

    fun logAppsFlyer(context: Context, params: String) {
        // The encoded string travels as a single callback_event_params value rather than as
        // separate AppsFlyer event parameters.
        val map = HashMap<String, Any>()
        map["callback_event_params"] = params
        try {
            AppsFlyerLib.getInstance()
                    .logEvent(context.applicationContext, "user_action_event", map)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    fun encodeParams(params: Bundle): String {
        val map = LinkedHashMap<String, Any>()
        // Only non-null values are copied; for example e_action=download_img encodes to
        // %7B%22e_action%22%3A%22download_img%22%7D.
        for (key in params.keySet()) {
            val value = params.get(key)
            if (value != null) {
                map[key] = value
            }
        }
        return URLEncoder.encode(Gson().toJson(map), "UTF-8")
    }
}
