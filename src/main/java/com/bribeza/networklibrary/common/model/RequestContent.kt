/*
 * Builds a flat key/value request body by turning parameter objects into JSON with Gson, reading
 * each back as a map and merging all of them into one LinkedHashMap. create fills a
 * common-parameter object with device, app, network, login and install-attribution values, appends
 * the caller's extras and an optional extra object, then builds. Models are merged with putAll in
 * the order they were added, so a key written by a later model replaces the same key from an
 * earlier one.
 */
package com.bribeza.networklibrary.common.model

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.bribeza.networklibrary.common.util.AuthUserStore
import com.bribeza.networklibrary.common.util.DeviceUtil
import com.bribeza.networklibrary.common.util.InstallInfoCache
import java.util.TreeMap

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class RequestContent private constructor(initialCapacity: Int = 16) : LinkedHashMap<String, Any>(initialCapacity) {

    class Builder {

        /**
         * Left null until items() first runs, which creates the list once and stores it.
         */
        private var list: MutableList<Any>? = null

        private fun items(): MutableList<Any> {
            return list ?: kotlin.collections.ArrayList<Any>().also { list = it }
        }

        fun build(): RequestContent {
            val requestBody = RequestContent()

            // With no models added, the result is an empty map.
            if (items().size <= 0) return requestBody

            items().forEach { model ->
                val result = runCatching {
                    // Each model is written to JSON and read back as a TreeMap, so its keys arrive
                    // sorted by name; if this throws, the error is printed, that model adds
                    // nothing, and entries from earlier models stay.
                    requestBody.putAll(
                        GsonUtils.fromJson(GsonUtils.toJson(model), typeToken().type)
                    )
                }.onFailure {
                    it.printStackTrace()
                }

                if (model is SproutfulHippopathology_2) {
                    requestBody.keys.forEach { key ->
                        requestBody[key].run { if (this is String && isEmpty()) requestBody[key] = "" }
                    }
                }

                result.onFailure {
                    it.printStackTrace()
                }
            }

            return requestBody
        }

        fun addAll(vararg array: Any): Builder {
            // The vararg array is spread into a list, so every extra becomes its own model rather
            // than one array object.
            items().addAll(listOf(*array))
            return this
        }

        fun add(obj: Any): Builder {
            items().add(obj)
            return this
        }
    }


    companion object {

        private fun typeToken() = object : TypeToken<TreeMap<String, Any>>() {}

        /**
         * 创建通用请求内容
         * @param extraParams 其他扩展字段
         */
        fun create(vararg extraParams: Any): RequestContent {
            val commonParams: SproutfulHippopathology_2 = SproutfulHippopathology_2()
            val application: Application = Utils.getApp()
            val builder = Builder()

            commonParams.apply {
                // uniqueId and deviceId both receive the value of DeviceUtil.getDeviceId.
                uniqueId = DeviceUtil.getDeviceId(application)
                advertisingId = DeviceUtil.getGaid(application)
                networkType = NetworkUtils.getNetworkType().name
                mnc = DeviceUtil.getMnc(application)
                osRegionCodeLang = DeviceUtil.getLang(application)
                appVersionName = AppUtils.getAppVersionName()
                appVersionCode = AppUtils.getAppVersionCode()
                appPackageName = AppUtils.getAppPackageName()
                deviceId = DeviceUtil.getDeviceId(application)
                resolution = DeviceUtil.getResolution()
                brand = android.os.Build.BRAND
                model = android.os.Build.MODEL
                osRelease = android.os.Build.VERSION.RELEASE
            }

            // uid and token are set only when a stored user exists; otherwise they keep their
            // defaults.
            AuthUserStore.authUser()?.let {
                commonParams.apply {
                    uid = it.uid
                    token = it.token
                }
            }

            InstallInfoCache.run {
                loadInstallInfo()?.let { rangersInstallInfo ->
                    // utm_source 为空时使用默认来源
                    if (rangersInstallInfo.utmSource.isNullOrEmpty())
                        commonParams.utmSource = loadReferrerUtmSource()
                    else {
                        // All six utm fields are copied only when install info exists and its
                        // utmSource is non-empty.
                        commonParams.apply {
                            utmSource = rangersInstallInfo.utmSource
                            utmCampaign = rangersInstallInfo.utmCampaign
                            utmMedium = rangersInstallInfo.utmMedium
                            utmContent = rangersInstallInfo.utmContent
                            utmCountry = rangersInstallInfo.utmCountry
                            utmCreativeId = rangersInstallInfo.utmCreativeId
                        }
                    }
                }
            }

            // The order sets precedence: the common fields first, then the caller's extras, then
            // the optional object, so an extra that serializes a "uid" key replaces the common
            // uid.
            builder.add(commonParams)
            builder.addAll(*extraParams)
            // The object is added only when the call returns non-null.
            com.bribeza.networklibrary.common.model.VestibularUnimpressibleness_2.VestibularUnimpressibleness().VestibularUnimpressibleness()?.let { builder.add(it) }
            return builder.build()
        }
    }
}
