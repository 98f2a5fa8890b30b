/*
 * Drives the chat screens through Robolectric against a stub backend. Each test starts the app
 * with a campaign install record so the chat is enabled, opens a role's ConversationChatActivity
 * from home, then acts on its views while polling the adapter's list or the rendered texts. The
 * helpers share one pattern: advance the main looper, check a condition, sleep briefly so off-main
 * work can land, and fail after a deadline. Role data comes from UserRoleListManager, whose list
 * must already be loaded by the start, and the stub's ChatBackend both composes expected replies
 * and records the requests it received.
 */
package com.bribeza.chat

import TelreTor.StorageManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bribeza.base.installl.bean.InstallInfoBean
import com.bribeza.chat.conversation.ChatTimesManager
import com.bribeza.chat.conversation.ConversationChatActivity
import androidx.lifecycle.MutableLiveData
import org.robolectric.shadows.ShadowToast
import com.bribeza.chat.data.UserRoleListManager
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository
import com.bribeza.chat.data.response.RoleItem
import com.obvinex.vpn.AppStartTest
import com.obvinex.vpn.HomeActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ChatBackend
import stubs.server.StubServer

/** The chat's jobs from home: a role's conversation, send and streamed reply, failure and retry, role switch, suggestions. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    /**
     * Polls in 50 ms looper steps plus 20 ms real sleeps until done() holds or the wall-clock
     * deadline passes; each round costs at least the sleep, so the 10 s default allows at most
     * about 500 rounds. The condition is checked after each idle so it sees posted results, and a
     * timeout names what was awaited.
     */
    private fun waitFor(what: String, millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Drains the activity's queue of started intents, dropping any not aimed at
     * ConversationChatActivity, and returns the first chat intent, or null once the queue is
     * empty; dropped intents are consumed, so a later call will not see them.
     */
    private fun nextChat(from: Activity): Intent? {
        var next = shadowOf(from).nextStartedActivity
        while (next != null && next.component?.className != ConversationChatActivity::class.java.name) {
            next = shadowOf(from).nextStartedActivity
        }
        return next
    }

    /** Opens a role's chat the way home's entries do once the VPN is up. */
    private fun openChat(home: HomeActivity, role: RoleItem): ActivityController<ConversationChatActivity> {
        // start() only queues an intent on home and Robolectric does not launch it, so the
        // activity is built from that queued intent here.
        ConversationChatActivity.start(home, role)
        val chat = Robolectric.buildActivity(ConversationChatActivity::class.java, nextChat(home)).setup()
        // Returns only once the adapter holds at least one message, so callers can rely on the
        // opening rows being present.
        waitFor("the conversation") { messages(chat.get()).isNotEmpty() }
        return chat
    }

    private fun messages(chat: ConversationChatActivity): List<ChatMessageInfo> = chat.adapter.currentList

    /**
     * Collects the text of every TextView under the view, depth first in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> {
        if (view is TextView) return listOf(view.text.toString())
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }

    /**
     * RecyclerView binds rows only during layout, so the list is measured 1080 px wide and up to
     * 4000 px tall and laid out before its texts are read; rows past that height are not bound and
     * their text is not returned.
     */
    private fun shownTexts(chat: ConversationChatActivity): List<String> {
        val list = chat.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return texts(list)
    }

    private fun send(chat: ConversationChatActivity, text: String) {
        chat.binding.messageInput.setText(text)
        // Taps the real send button, so the send runs through the same path and checks a user's
        // tap would.
        chat.binding.messageSend.performClick()
    }

    /**
     * The app's start for an install that came from a campaign (its referrer kept by an earlier
     * start): the chat's channel gate is open to it.
     */
    private fun startApp(): HomeActivity {
        // The stub backend is set up before the app starts, so home's requests during start are
        // answered by it.
        StubServer.forApp()
        StorageManager.put("file_key_install_info", InstallInfoBean().apply {
            utmSource = "newsletter_spring"
            infoSource = "gp"
        }, true)
        return AppStartTest.startApp()
    }

    /**
     * Looks the role up in the list loaded during start; throws if that list is null or holds no
     * role with this id.
     */
    private fun role(id: String) = UserRoleListManager.userRoleList().value!!.first { it.roleId == id }

    @Test
    fun roleOpenedFromHomeShowsItsPrologue() {
        val home = startApp()
        // Drops intents queued during start, so nextChat sees only what the card tap starts.
        shadowOf(home).clearNextStartedActivities()
        val pager = home.findViewById<ViewGroup>(R.id.home_chat_list_view)!!.getChildAt(0) as ViewPager2
        val cards = pager.getChildAt(0) as RecyclerView
        // Lays the pager out at 1080 by 360 px so its inner RecyclerView binds the card at the
        // current item before it is fetched by adapter position.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 360)
        // The pager's item index is taken modulo the role count, so with 3 roles a current item of
        // 7 selects role 7 % 3 = 1.
        val role = UserRoleListManager.userRoleList().value!!.let { it[pager.currentItem % it.size] }
        // The VPN is down: the tap starts it, and the chat opens once it is connected.
        cards.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        var intent: Intent? = null
        // The VPN start is given up to 60 s, and each poll advances a further second of looper
        // time on top of waitFor's 50 ms so delayed steps of the connection run sooner.
        waitFor("the chat to open", 60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Keeps the first chat intent found, because nextChat consumes the queue and a later
            // call would return null.
            intent = intent ?: nextChat(home)
            intent != null
        }
        val chat = Robolectric.buildActivity(ConversationChatActivity::class.java, intent).setup().get()
        waitFor("the prologue") { role.prologue.text in shownTexts(chat) }
        assertEquals(role.roleName, chat.binding.title.text.toString())
        // A freshly opened role shows exactly two rows, the role description and then the preset
        // prologue.
        assertEquals(listOf("role_description", "preset"), messages(chat).map { it.from })
    }

    @Test
    fun sentMessageStreamsAReplyAndBothAreStored() {
        val home = startApp()
        val luna = role("role_luna")
        val controller = openChat(home, luna)
        var chat = controller.get()
        send(chat, "I love reading old books")
        // The send clears the input at once, before the message shows in the list.
        assertEquals("", chat.binding.messageInput.text.toString())
        waitFor("the message") { messages(chat).any { it.from == "user" && it.messageItems[0].content == "I love reading old books" } }

        // The stub's full reply for this role and message, used as the expected final text.
        val reply = ChatBackend.compose("Luna", "I love reading old books")
        val partial = mutableSetOf<String>()
        // Each poll records the last server row's content, so any text seen before that row
        // reaches "success" shows the reply arrived in parts.
        waitFor("the reply") {
            messages(chat).last().let { if (it.from == "server") partial.add(it.messageItems[0].content) }
            messages(chat).last().state == "success"
        }
        // At least one recorded partial must be non-empty and differ from the final reply, which
        // holds only if the row was updated before the stream ended.
        assertTrue("the reply came in pieces: $partial", partial.any { it.isNotEmpty() && it != reply })
        assertEquals(reply, messages(chat).last().messageItems[0].content)

        // Recreating the activity drops its in-memory list, so both messages must come back from
        // storage to be shown again.
        chat = controller.recreate().get()
        waitFor("the stored round") { reply in shownTexts(chat) }
        assertTrue("I love reading old books" in shownTexts(chat))
        // Reads the role's stored conversations directly, flattens their messages and orders them
        // by id, so the last two are this round: the user's message and then the full reply.
        val stored = runBlocking { ChatRepository.obtain().getConversationsCombo(luna.roleId) }
            .flatMap { it.messages }.sortedBy { it.id }.map { it.from to it.messageItems[0].content }
        assertEquals(listOf("user" to "I love reading old books", "server" to reply), stored.takeLast(2))
    }

    @Test
    fun replyThatFailsTurnsTheWaitRowIntoARetry() {
        val home = startApp()
        // Its base url is what the app is pointed back at for the retry.
        val server = StubServer.forApp()
        val chat = openChat(home, role("role_max")).get()
        // From here the app's requests go to an address with no server, so the reply call fails.
        StubServer.pointAppAt("http://127.0.0.1:1")
        send(chat, "are you there")
        // A failed reply stays as the last row, in state "fail" with the role's fallback text,
        // rather than being removed.
        waitFor("the failure") { messages(chat).last().state == "fail" }
        val failed = messages(chat).last()
        assertEquals("server" to "Max did not respond", failed.from to failed.messageItems[0].content)
        // The backend's request count before the retry; the retry must add exactly one.
        val sent = ChatBackend.received().size

        StubServer.pointAppAt(server.baseUrl())
        val list = chat.binding.recyclerView
        // Laying the list out binds its rows, so the failed row's view holder exists for the
        // lookup below.
        shownTexts(chat)
        // Taps the fail icon on the last row, which asks for the reply again.
        list.findViewHolderForAdapterPosition(messages(chat).lastIndex)!!.itemView.findViewById<View>(R.id.ivFail)!!.performClick()
        waitFor("the retried reply") { messages(chat).last().state == "success" }
        // Exactly one new request reaches the backend and it carries the original text, so the
        // retry resends the same message.
        assertEquals(sent + 1, ChatBackend.received().size)
        assertEquals("are you there", ChatBackend.received().last().get("content").asString)
        assertEquals(ChatBackend.compose("Max", "are you there"), messages(chat).last().messageItems[0].content)
    }

    @Test
    fun roleListSwitchShowsTheOtherRolesHistory() {
        val home = startApp()
        val chat = openChat(home, role("role_luna")).get()
        send(chat, "tell me about the sea")
        waitFor("the reply") { messages(chat).last().state == "success" }

        // The role list's rows appear only once its data loads and bind only on layout, so each
        // poll lays it out before searching its texts; the click then goes to the first bound row
        // holding the name.
        fun pick(name: String) {
            val rows = chat.binding.roleList.getChildAt(0) as RecyclerView
            waitFor("$name in the role list") {
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
                rows.layout(0, 0, 1080, rows.measuredHeight)
                name in texts(rows)
            }
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { name in texts(it) }.performClick()
        }
        pick("Max")
        waitFor("Max's prologue") { role("role_max").prologue.text in shownTexts(chat) }
        // Switching role replaces the shown conversation, so Luna's message must be gone while Max
        // is selected.
        assertTrue("tell me about the sea" !in shownTexts(chat))
        pick("Luna")
        // Returning to Luna reloads her stored history, including the message sent before the
        // switch.
        waitFor("Luna's history") { "tell me about the sea" in shownTexts(chat) }
        assertEquals("Luna", chat.binding.title.text.toString())
    }

    @Test
    fun suggestionTapFillsTheInput() {
        val home = startApp()
        val chat = openChat(home, role("role_luna")).get()
        val tips = chat.binding.recommendTipList
        // Suggestions arrive asynchronously; each poll lays the list out so its children exist
        // once the data is in.
        waitFor("the suggestions") {
            tips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
            tips.layout(0, 0, 1080, tips.measuredHeight)
            tips.childCount > 0
        }
        val row = tips.getChildAt(0)
        // single() fails unless the row holds exactly one text view, so the tapped text is
        // unambiguous.
        val tapped = texts(row).single()
        row.performClick()
        assertEquals(tapped, chat.binding.messageInput.text.toString())
        // Runs pending layout on the chat list; the suggestion list is then laid out again so its
        // first row rebinds with current data.
        shownTexts(chat)
        tips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        tips.layout(0, 0, 1080, tips.measuredHeight)
        assertNotEquals("a used suggestion gives way to another", tapped, texts(tips.getChildAt(0)).single())
    }

    @Test
    fun noChatIsSentOnceTheFreeChatsAreUsedUp() {
        val home = startApp()
        val chat = openChat(home, role("role_luna")).get()
        // one free chat left
        @Suppress("UNCHECKED_CAST")
        val left = (ChatTimesManager::class.java.getDeclaredField("chatTimesLiveData\$delegate")
            .apply { isAccessible = true }.get(ChatTimesManager) as Lazy<MutableLiveData<Int>>).value
        // ChatTimesManager keeps its count in a Kotlin lazy delegate, so the test reads the
        // backing field with the $delegate suffix by reflection and sets the live value directly;
        // with one chat left the first send is allowed and takes the count from 1 to 0.
        left.value = 1
        try {
            send(chat, "one more question")
            waitFor("the reply") { messages(chat).last().state == "success" }
            // The remaining count is also persisted; 99 is only the fallback for a missing key, so
            // reading 0 shows the write happened.
            assertEquals(0, StorageManager.getInt("file_key_chat_remain_times", 99))

            val sent = ChatBackend.received().size
            send(chat, "and another one")
            // One second of looper time lets the refusal toast be posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("No chats left", ShadowToast.getTextOfLatestToast())
            // The backend's request count is unchanged and the text stays in the input, so nothing
            // was sent.
            assertEquals(sent, ChatBackend.received().size)
            assertEquals("and another one", chat.binding.messageInput.text.toString())
        } finally {
            // the other tests of this class share the count
            left.value = 99
        }
    }
}
