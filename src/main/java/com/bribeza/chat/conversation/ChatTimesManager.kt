/*
 * Keeps a persisted remaining-chat counter, 99 by default, in LiveData; each use lowers the stored
 * value and posts the new one.
 */
package com.bribeza.chat.conversation

import TelreTor.StorageManager
import androidx.lifecycle.MutableLiveData

object ChatTimesManager {

    private val chatTimesLiveData by lazy {
        MutableLiveData<Int>(
            StorageManager.getInt(
                "file_key_chat_remain_times", 99
            )
        )
    }

    fun hasRemainTimes(): Boolean {
        return (chatTimesLiveData.value ?: 0) > 0
    }

    @Synchronized
    fun useOneTime() {
        val currentTimes = chatTimesLiveData.value ?: 0
        if (currentTimes <= 0) {
            return
        }
        val newValue = currentTimes - 1
        StorageManager.put("file_key_chat_remain_times", newValue)
        chatTimesLiveData.postValue(newValue)
    }

    fun isUsedMultipleOfFive(): Boolean {
        // 计算已使用的次数
        val used = 99 - (chatTimesLiveData.value ?: 99)
        // Used is counted from 99. For example, 94 left gives 5 used, which is true; 99 left gives
        // 0, which is false.
        if (used == 0) {
            return false
        }
        return used % 5 == 0
    }
}
