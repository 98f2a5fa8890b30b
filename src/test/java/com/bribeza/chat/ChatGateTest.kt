/*
 * Starts the app with an install record that reads as organic and checks that home neither
 * requests the chat roles nor shows any chat entry. The stub's roles route is wrapped in a counter
 * that still passes each request to the original handler, so a request made during start would be
 * counted and answered normally.
 */
package com.bribeza.chat

import TelreTor.StorageManager
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.base.installl.bean.InstallInfoBean
import com.obvinex.vpn.AppStartTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** The chat's channel gate as home meets it. */
@RunWith(RobolectricTestRunner::class)
class ChatGateTest {

    /** An install from the store itself (kept by an earlier start): home loads no chat roles and lists no chat. */
    @Test
    fun organicInstallKeepsTheChatClosedOnHome() {
        val server = StubServer.forApp()
        val roles = server.routeOf("/api/chat/roles")
        var asked = 0
        server.route("/api/chat/roles") { asked++; roles.apply(it) }
        StorageManager.put("file_key_install_info", InstallInfoBean().apply {
            utmSource = "google-play"
            infoSource = "gp"
        }, true)
        val home = AppStartTest.startApp()
        // Runs about ten seconds of main-looper time (100 steps of 100 ms), with short real sleeps
        // between steps so background work started by home can post back before the counts are
        // read.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(0, asked)
        val chats = home.findViewById<ViewGroup>(R.id.home_chat_item_container)!!.getChildAt(0) as RecyclerView
        assertEquals(0, chats.adapter?.itemCount ?: 0)
    }
}
