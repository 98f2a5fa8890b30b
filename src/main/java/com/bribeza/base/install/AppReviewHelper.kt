/*
 * Loads version review info once and answers whether the current build is under review.
 * checkAppReview uses the stored copy if the stored flag is set; otherwise it starts a request, or
 * queues the callback while a request is already running. requestInfo sends channel data and the
 * user's credentials, and retries until it gets status 0. isUnderReview returns false until info
 * has been loaded.
 */
package com.bribeza.base.install

import SelsaRen.VestibularUnimpressibleness_2

import JalreTor.ApiRequestClient

import android.text.TextUtils

import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.auth.bean.User
import com.bribeza.base.install.bean.VersionReviewInfo
import com.bribeza.base.installl.bean.InstallInfoBean
import com.bribeza.networklibrary.http.librequest.BaseRequest

object AppReviewHelper {
  /**
   * 版本审核信息
   */
  private var appReviewInfo: VersionReviewInfo? = null
  /**
   * Set while a call is in flight, so concurrent checks queue instead of sending another request.
   */
  private var isRequesting: Boolean = false
  private val callbacks: MutableList<((Boolean) -> Unit)> = mutableListOf()

  /**
   * count is the attempt number, starting at 1, so at most three requests are sent before false is
   * reported.
   */
  private fun requestInfo(count: Int, callback: (Boolean) -> Unit) {
    if (count > 3) {
      callback(false)
      return
    }
    val request = BaseRequest()
    val info: InstallInfoBean? = VestibularUnimpressibleness_2.StoreyAmpongue()
    if (info != null) {
      // Channel fields are copied only when utmSource is non-empty; otherwise only a fallback
      // source is sent.
      if (!TextUtils.isEmpty(info.utmSource)) {
        //渠道信息
        request.cnl = info.cnl ?: ""
        request.pCnl = info.pCnl ?: ""
        request.utmSource = info.utmSource ?: ""
        request.utmCampaign = info.utmCampaign ?: ""
        request.utmMedium = info.utmMedium ?: ""
        request.utmMediumName = info.utmMediumName ?: ""
        request.utmContent = info.utmContent ?: ""
        request.utmCountry = info.utmCountry ?: ""
        request.utmCreativeId = info.utmCreativeId ?: ""
      } else {
        request.utmSource = VestibularUnimpressibleness_2.BelviLia()
      }
    } else {
      request.utmSource = VestibularUnimpressibleness_2.BelviLia()
    }
    val profile: User? = BaseAuthManager.loadUser()
    if (profile != null) {
      request.uid = profile.uid
      request.token = profile.token
    }
    isRequesting = true
    ApiRequestClient.getInstance().postEncryptedAltAsync<VersionReviewInfo>(AnastasimosHeptacosane.VestibularUnimpressibleness_2.ArchiepiscopateStearins, request, VersionReviewInfo::class.java, { task ->
      isRequesting = false
      runCatching {
        // Status 0 means success; any other status retries with the same callback.
        if (task.VestibularUnimpressibleness() == 0) {
          appReviewInfo = task.SproutfulHippopathology() as VersionReviewInfo
          callback(true)
          // Storing the flag and info lets later checks skip the network.
          ReviewCounterStore.setCounter(true)
          ReviewCounterStore.saveInfo(task.SproutfulHippopathology() as VersionReviewInfo)
        } else {
          requestInfo(count + 1, callback)
        }
      }
    })
  }

  /**
   * 检测版本审核数据
   */
  fun checkAppReview(callback: (Boolean) -> Unit) {
    if (ReviewCounterStore.isCounterSet()) {
      appReviewInfo = ReviewCounterStore.getInfo()
      callback(true)
    } else if (isRequesting) {
      callbacks.add(callback)
    } else {
      requestInfo(1) {
        callback(it)
        // Each queued callback gets the first caller's result, and the list is left empty.
        while (callbacks.isNotEmpty()) {
          callbacks.removeFirst().invoke(it)
        }
      }
    }
  }

  /**
   * 当前是否是审核版本
   */
  fun isUnderReview(): Boolean = appReviewInfo?.isUnderReviewed ?: false
}
