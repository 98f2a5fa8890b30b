package com.bribeza.chat

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Observer
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveEventTest {

    /** A sent event reaches the observers present once; one that registers later does not get it. */
    @Test
    fun eventReachesEachObserverOnce() {
        val first = mutableListOf<String>()
        val late = mutableListOf<String>()
        val firstObserver = Observer<EventWrapper<Intent>> { first.add(it.event) }
        val lateObserver = Observer<EventWrapper<Intent>> { late.add(it.event) }
        val liveEvent = EventIntentLiveData.INSTANCE.liveEvent
        liveEvent.observeForever(firstObserver)
        EventIntentLiveData.send(EventWrapper("dialog_suggest_select", Intent()))
        shadowOf(Looper.getMainLooper()).idle()
        liveEvent.observeForever(lateObserver)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("dialog_suggest_select"), first)
        assertEquals(emptyList<String>(), late)
        liveEvent.removeObserver(firstObserver)
        liveEvent.removeObserver(lateObserver)
    }
}
