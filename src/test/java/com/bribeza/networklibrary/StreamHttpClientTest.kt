/*
 * Checks StreamHttpClient.sendMessage against a stub streaming route that records each request as
 * it read it and answers with the content split into words, each followed by a space. A Recorder
 * callback collects response codes and the final streamed message, while send() launches the call
 * on the IO dispatcher and polls the main looper until the recorder meets a condition.
 * StorageManager's static fields are reset first so the test starts with no stored user.
 */
package com.bribeza.networklibrary

import android.os.Looper
import androidx.startup.AppInitializer
import com.bribeza.networklibrary.common.model.HttpUserInfo
import com.bribeza.networklibrary.initializer.YoloRepositoryHttpInitializer
import com.bribeza.networklibrary.stream.core.StreamHttpClient
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class StreamHttpClientTest {

    /**
     * The code list is a CopyOnWriteArrayList and the final message is volatile because callbacks
     * may run on the IO thread while the test thread reads them.
     */
    private class Recorder : RalraVel.StreamCallback {
        val codes = CopyOnWriteArrayList<Int>()
        @Volatile var finished: String? = null

        override fun onStart() {}

        override fun onResponse(code: Int, exception: Throwable?, response: Response?) {
            codes.add(code)
        }

        override suspend fun onData(streamMessage: String, isFinish: Boolean) {
            // Only the message passed with isFinish set is kept; earlier chunks are ignored.
            if (isFinish) finished = streamMessage
        }
    }

    private fun send(params: Any, until: (Recorder) -> Boolean): Recorder {
        val recorder = Recorder()
        GlobalScope.launch(Dispatchers.IO) { StreamHttpClient.sendMessage("/test/chat/stream", params, recorder) }
        // Polls up to 500 rounds with 10 ms sleeps, about five seconds, and returns even if the
        // condition never held, leaving the assertions to fail.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(recorder)) break
            Thread.sleep(10)
        }
        return recorder
    }

    @Test
    fun replyStreamsOnlyForASignedInUserWithTheBodySealed() {
        val app = RuntimeEnvironment.getApplication()
        com.blankj.utilcode.util.Utils.init(app)
        // Clears StorageManager's static instance and storage by reflection, so values left by
        // other tests are gone before getInstance rebuilds them.
        for (name in listOf("sInstance", "sStorage")) {
            TelreTor.StorageManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        TelreTor.StorageManager.getInstance(app)
        AppInitializer.getInstance(app).initializeComponent(YoloRepositoryHttpInitializer::class.java)
        val server = StubServer.forApp()
        val seen = CopyOnWriteArrayList<JsonObject>()
        server.streamRoute("/test/chat/stream") { request ->
            seen.add(request)
            // For "hello stub server" the chunks are "hello ", "stub " and "server ", so the
            // finished message is the whole text with a trailing space.
            request.get("content").asString.split(" ").map { "$it " }
        }

        // no signed-in user: -17 and nothing sent
        val noUser = send(mapOf("content" to "hello")) { it.codes.isNotEmpty() }
        assertEquals(listOf(-17), noUser.codes)
        assertTrue(seen.isEmpty())

        // a signed-in user, kept sealed as the auth manager keeps it
        TelreTor.StorageManager.put("sp_key_auth_user", HttpUserInfo().apply { uid = "100042"; token = "t" }, true)
        val reply = send(mapOf("content" to "hello stub server")) { it.finished != null }
        assertEquals("hello stub server ", reply.finished)
        assertEquals("the server read the sealed body", "100042", seen[0].get("uid").asString)
        assertEquals("hello stub server", seen[0].get("content").asString)
    }
}
