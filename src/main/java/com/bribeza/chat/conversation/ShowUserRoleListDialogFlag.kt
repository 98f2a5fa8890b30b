/*
 * Reads the flag stored under this key through StorageManager, passing true as the fallback.
 */
package com.bribeza.chat.conversation

import TelreTor.StorageManager

internal object ShowUserRoleListDialogFlag: () -> Boolean {
    override fun invoke(): Boolean {
        return StorageManager.getBoolean("file_key_chat_show_user_list_dialog", true)
    }
}
