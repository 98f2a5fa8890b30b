/*
 * A process-wide bus: send passes an Intent-carrying EventWrapper to one shared LiveEvent, which
 * is set on the main thread, and observers subscribe through liveEvent.
 */
package com.bribeza.live.event

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.bribeza.live.event.core.LiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

enum class EventIntentLiveData {
    INSTANCE;

    private val liveEventSource =
        LiveEvent<EventWrapper<Intent>>()

    val liveEvent: MutableLiveData<EventWrapper<Intent>> //创建监听消息的LiveData对象
        get() = liveEventSource

    private val scope: CoroutineScope =
        CoroutineScope(
            Dispatchers.Main
        )

    private fun handlerSend(event: EventWrapper<Intent>) {
        // Launching on Main lets send be called from any thread, since setValue needs the main
        // thread; delivery happens after send returns.
        scope.launch {
            withContext(Dispatchers.Main) {
                liveEventSource.setValue(event)
            }
        }
    }

    companion object {
        /**
         * 发送消息
         */
        @JvmStatic
        fun send(event: EventWrapper<Intent>) {
            INSTANCE.handlerSend(event)
        }
    }

}
