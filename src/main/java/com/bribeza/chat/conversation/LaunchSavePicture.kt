/*
 * Saves the image at url to the gallery in a coroutine tied to the activity's lifecycle, then
 * shows a short success toast.
 */
package com.bribeza.chat.conversation

import com.blankj.utilcode.util.ToastUtils
import com.bribeza.chat.utils.PictureSaveUtil

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class LaunchSavePicture(
    private val activity: ConversationChatActivity,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            PictureSaveUtil.saveImageToGallery(url)
            ToastUtils.showShort("Saved successfully")
        }
    }
}
