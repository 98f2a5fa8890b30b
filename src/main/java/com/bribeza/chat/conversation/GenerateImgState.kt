/*
 * Holds a Boolean flag privately and gives observers only its read-only LiveData view.
 */
package com.bribeza.chat.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object GenerateImgState {
    private val flag = MutableLiveData<Boolean>()
    fun observe(): LiveData<Boolean> {
        return flag
    }
}
