/*
 * Runs the wrapped callback only when the permission is granted; denial is ignored.
 */
package com.bribeza.chat.conversation

import com.blankj.utilcode.util.PermissionUtils

class PermissionCallback(
    private val callback: () -> Unit
) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        callback()
    }

    override fun onDenied() {
    }
}
