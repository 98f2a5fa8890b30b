/*
 * Binds ConversationChatAdapter rows directly, with no activity, by calling onCreateViewHolder and
 * onBindViewHolder with a plain FrameLayout as parent. Each message is built with one fixed
 * conversation id and a single ChatItem, so a row's text is that item's content while its sender
 * and state choose how it renders.
 */
package com.bribeza.chat

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import com.bribeza.chat.conversation.ConversationChatAdapter
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.ChatItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConversationListTest {

    private fun message(from: String, state: String, text: String) = ChatMessageInfo(
        conversationId = "c1", messageItems = arrayListOf(ChatItem(content = text)), state = state, from = from)

    /**
     * A stored reply shows its **bold** run in bold (marks kept); a reply that failed shows its fail
     * icon, and tapping it resends that message.
     */
    @Test
    fun repliesRenderStyledAndFailedOnesResend() {
        val adapter = ConversationChatAdapter()
        val reply = message("server", "success", "Hello **there**")
        val failed = message("server", "fail", "Role did not respond")
        // Row 0 is the user's message, 1 the successful reply and 2 the failed reply; bound()
        // indexes into this order.
        adapter.submitList(listOf(message("user", "success", "hi"), reply, failed))
        val resent = mutableListOf<ChatMessageInfo>()
        // The listener must be set before the fail icon is tapped; it receives the message bound
        // to that row.
        adapter.setOnResendListener { resent.add(it) }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        // Creates a fresh holder of the position's view type on every call, so rows bound for
        // different positions never share views.
        fun bound(position: Int) = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            .also { adapter.onBindViewHolder(it, position) }.itemView

        val replyText = bound(1).findViewById<android.widget.TextView>(R.id.tvMessage)!!.text as Spanned
        assertEquals("Hello **there**", replyText.toString())
        // single() with the bold filter requires exactly one bold span; its range covers the
        // asterisks too, since the shown text keeps them.
        val bold = replyText.getSpans(0, replyText.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        assertEquals("**there**", replyText.subSequence(replyText.getSpanStart(bold), replyText.getSpanEnd(bold)).toString())

        val failedView = bound(2)
        assertEquals(View.GONE, bound(1).findViewById<View>(R.id.ivFail)!!.visibility)
        val failIcon = failedView.findViewById<View>(R.id.ivFail)!!
        assertEquals(View.VISIBLE, failIcon.visibility)
        failIcon.performClick()
        assertEquals(listOf(failed), resent)
        // The user's message and a server reply have different view types, so the sender decides
        // which holder is created.
        assertTrue(adapter.getItemViewType(0) != adapter.getItemViewType(1))
    }
}
