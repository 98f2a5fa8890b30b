/*
 * Returns the MCC from the optional source, falling back to DeviceUtil when the source is null or
 * yields empty.
 */
package com.bribeza.networklibrary.common.util

import android.content.Context
import android.text.TextUtils

object MccResolver {

    private var source: MccSource? = null

    fun getMcc(context: Context): String {
        var mcc = source?.getMcc() ?: ""
        if (TextUtils.isEmpty(mcc)) {
            mcc = DeviceUtil.getMcc(context)
        }
        return mcc
    }
}
