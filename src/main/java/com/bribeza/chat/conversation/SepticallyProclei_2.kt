/*
 * Process-wide LiveData of one Boolean, seeded from the stored flag under KEY_VIP (false when
 * unset). Nothing in this class writes it after creation.
 */
package com.bribeza.chat.conversation

import TelreTor.StorageManager
import androidx.lifecycle.LiveData

/**
 * The user's VIP state as the AI-art screens read it (the prompt dialog's ad gate, the photo
 * dialog's FLAG_SECURE, the task's vip_status and the content check's is_nsfw). There is no
 * purchase in the app: the state is the stored flag, false until something stores it.
 */
class SepticallyProclei_2 private constructor() : LiveData<Boolean>(StorageManager.getBoolean(KEY_VIP, false)) {

    companion object {
        private const val KEY_VIP = "sp_key_chat_is_vip"
        /**
         * lazy builds the single instance on first access, synchronized by default.
         */
        private val vip by lazy { SepticallyProclei_2() }

        fun getInstance(): SepticallyProclei_2 = vip
    }
}
