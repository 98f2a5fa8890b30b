/*
 * Keeps the review info and a fetched flag in StorageManager under two fixed keys. The flag reads
 * as false when unset, and getInfo returns a new VersionReviewInfo when nothing is stored.
 */
package com.bribeza.base.install

import TelreTor.StorageManager

import com.bribeza.base.install.bean.VersionReviewInfo

object ReviewCounterStore {
  fun saveInfo(data: VersionReviewInfo) {
    StorageManager.put("sp_key_common_request_cv_counter_info", data)
  }

  fun setCounter(flag: Boolean) {
    StorageManager.put("sp_key_common_request_cv_counter", flag)
  }

  fun isCounterSet(): Boolean {
    return StorageManager.getBoolean("sp_key_common_request_cv_counter", false)
  }

  fun getInfo(): VersionReviewInfo {
    return StorageManager.getObjectOrDefault("sp_key_common_request_cv_counter_info", VersionReviewInfo(), VersionReviewInfo::class.java) as VersionReviewInfo
  }
}
