/*
 * A Robolectric test that drives the whole app against StubServer. A first start fetches the
 * backend's business config and a stub VPN connection is brought up. A second start then opens
 * role_luna's conversation, and the prompt dialog's inspiration and ratio rows are clicked until a
 * task request carries the ratio's size. waitFor polls with looper time advanced, and row finds a
 * laid-out row by its visible name.
 */
package com.bribeza.chat

import TelreTor.StorageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.chat.conversation.ConversationChatActivity
import com.bribeza.chat.conversation.dialog.PromptInputDialog
import com.bribeza.chat.data.UserRoleListManager
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.MMKVStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obvinex.vpn.AppStartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** The prompt dialog's rows: the backend's ratios, a start with the VPN up hands them on, and the role's inspirations. */
@RunWith(RobolectricTestRunner::class)
class AiArtPromptTest {

    /**
     * Up to 300 rounds, each advancing the main looper's clock by 100 ms and sleeping 20 ms of
     * real time, so delayed posts get up to 30 seconds of looper time without the test really
     * waiting that long. The named assertion reports what never arrived.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    private fun row(list: RecyclerView, name: String): View {
        // Only children the RecyclerView has laid out are searched, so the dialog must be measured
        // and laid out first, as the test does.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.name)!!.text.toString() }
        // The failure message lists the visible names and the adapter's item count, which tells an
        // unbound row apart from a missing one.
        assertTrue("no row $name among $names (${list.adapter?.itemCount} items)", name in names)
        return rows[names.indexOf(name)]
    }

    /**
     * A start with the VPN up gives the chat the backend's ratios; Luna's conversation fetches her
     * tag's inspirations. In the prompt dialog, a picked inspiration fills the prompt and a picked
     * ratio is the size of the task.
     */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun pickedInspirationFillsThePromptAndPickedRatioSizesTheTask() {
        val server = StubServer.forApp()
        val newTask = server.routeOf("/api/ai_art/task/new")
        val scales = mutableListOf<String>()
        // Wraps the stub's own handler to record each image_scale before delegating, so the reply
        // is unchanged.
        server.route("/api/ai_art/task/new") { scales.add(it.get("image_scale").asString); newTask.apply(it) }
        // the VIP flag is the test's own (no purchase in the app): the dialog needs no ready ad
        StorageManager.put("sp_key_chat_is_vip", true)
        // This first start only fetches the business config. The loop below waits until the
        // fetched txt2img list holds the backend's ratio.
        AppStartTest.startApp()
        // the backend's 2:3 ratio is 832 x 1248 (the built-in one 400 x 600)
        waitFor("the business config") {
            FenleVo.NewsmongerHydrophyton_2.MarmatiteUntwining().NewsmongerHydrophyton().aspectRatio.txt2img.any { it.w == 832 }
        }
        // Starts the VPN service with a profile parsed from JSON that points at a local host and
        // port. The test then polls until
        // MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal() equals
        // BaseService.State.Connected.
        Core.startService(RuntimeEnvironment.getApplication(),
            Gson().fromJson("{\"host\":\"127.0.0.1\",\"remote_port\":18801,\"iso_code\":\"US\"}", Profile::class.java), true, "")
        waitFor("the VPN") { MMKVStore.VestibularUnimpressibleness.SubtreesCarpocarpal() == BaseService.State.Connected }
        // The second start is the one that runs with the VPN already up.
        val home = AppStartTest.startApp()

        val luna = UserRoleListManager.userRoleList().value!!.first { it.roleId == "role_luna" }
        ConversationChatActivity.start(home, luna)
        // Builds the activity from the intent the home screen started, so it receives the same
        // extras a real launch would.
        val activity = Robolectric.buildActivity(ConversationChatActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        waitFor("the conversation and its inspirations") {
            activity.viewModel.conversationId.value != null && !activity.aiArtViewModel.inspirations.value.isNullOrEmpty()
        }
        activity.binding.aiButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("prompt_input") as PromptInputDialog
        val root = dialog.requireView()
        // The dialog's view is measured at exactly 1080 wide and at most 1920 tall, then laid out
        // by hand, so its RecyclerViews create the child rows that row searches.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)

        // Asks the stub's own inspirations route for role_luna's tag, so the test expects whatever
        // the stub serves rather than fixed text. The first entry's name picks the row, and its
        // prompt is the text the prompt field must hold.
        val served = server.routeOf("/api/ai_art/inspirations")
            .apply(JsonObject().apply { addProperty("tag_id", luna.sd!!.tagId) }) as List<Map<String, Any>>
        row(root.findViewById(R.id.inspiration_recyclerview)!!, served[0]["name"] as String).performClick()
        assertEquals(served[0]["prompt"], root.findViewById<EditText>(R.id.et_prompt)!!.text.toString())

        row(root.findViewById(R.id.radio_recyclerview)!!, "2:3").performClick()
        root.findViewById<View>(R.id.create)!!.performClick()
        waitFor("the task") { scales.isNotEmpty() }
        // The task must have been requested exactly once, with the 2:3 size written as
        // width*height.
        assertEquals(listOf("832*1248"), scales)
    }
}
