/*
 * Binds a RoleQaAdapter row by hand, taps it twice, and watches EventIntentLiveData's shared
 * liveEvent with forever-observers. The early observer unwraps each posted Intent and reads its
 * "role_qa" extra back as a RoleItem.Qa; the late observer records only the event names delivered
 * to it. Both observers are removed at the end because the live data belongs to a single shared
 * instance that outlives the test.
 */
package com.bribeza.chat

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.bribeza.chat.conversation.RoleQaAdapter
import com.bribeza.chat.data.response.RoleItem
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoleQaSelectionTest {

    /**
     * A tapped question goes out on the event bus once (a second tap within a second is dropped);
     * an observer that registers afterwards does not get it again.
     */
    @Test
    fun tappedQuestionIsPostedOnce() {
        val received = mutableListOf<RoleItem.Qa>()
        val late = mutableListOf<String>()
        val observer = Observer<EventWrapper<Intent>> {
            received.add(it.data!!.getSerializableExtra("role_qa") as RoleItem.Qa)
        }
        val lateObserver = Observer<EventWrapper<Intent>> { late.add(it.event) }
        val liveEvent = EventIntentLiveData.INSTANCE.liveEvent
        liveEvent.observeForever(observer)

        val adapter = RoleQaAdapter()
        val qa = RoleItem.Qa(question = "Who are you?", apiQuestion = "who")
        adapter.setData(listOf(qa))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        // The row shows the question text, not apiQuestion.
        assertEquals("Who are you?", holder.binding.tvTitle.text.toString())
        holder.itemView.performClick()
        holder.itemView.performClick()
        // Posts run through the main looper, so it is idled before the late observer registers and
        // again after, to flush anything that would be redelivered to it.
        shadowOf(Looper.getMainLooper()).idle()
        liveEvent.observeForever(lateObserver)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(qa), received)
        assertEquals(emptyList<String>(), late)
        liveEvent.removeObserver(observer)
        liveEvent.removeObserver(lateObserver)
    }
}
