/*
 * Runs one streamed chat reply per role and routes it to whichever listener is subscribed for that
 * role at the time. sendMessage stores a Task under the role and starts the request on an IO
 * coroutine. Each data chunk is handled on the main thread by receive, which forwards only the
 * text not yet delivered. A task belongs to its role only while the map still holds that exact
 * object, so a newer send or clearRole leaves the old stream talking to nobody. All map and task
 * state is guarded by this object's monitor.
 */
package com.bribeza.chat.conversation

import RalraVel.StreamCallback
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.request.ChatParams
import com.bribeza.chat.data.response.ChatItem
import com.bribeza.networklibrary.stream.core.StreamHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response

/**
 * Sends a chat message over the stream client and hands the reply to the listener subscribed for
 * the role. A reply in flight outlives the screen: a new screen subscribes again and gets the rest.
 */
object MessageHelper {
    /**
     * Path passed to StreamHttpClient for every message.
     */
    private const val FUN_NAME = "/api/chat/stream"

    interface Listener {
        fun onStartReceive() {}

        /** Text received since the last call. */
        fun onStreamReceive(streamMessage: String)

        /**
         * Called once, just before onReceivedEnd, when the final chunk arrives and the task is
         * still the role's.
         */
        fun onStreamEnd()

        fun onMessageReceived(message: String, conversationId: String) {}

        /** The round as stored: the user's message and the reply. */
        fun onReceivedEnd(conversationId: String, messages: List<ChatMessageInfo>)

        /**
         * Called from the stream client's onResponse on whatever thread the client uses, since
         * that path does not switch to Main. A task already finished by its last chunk is gone
         * from the map, so it reports nothing here.
         */
        fun onReceivedError(conversationId: String)

        fun onError(message: String, conversationId: String)
    }

    private class Task(
        val conversationId: String,
        val input: String,
        val userUuid: String,
        val serviceUuid: String,
    ) {
        /**
         * started flips on the first chunk, delivered is the length of text already handed to the
         * current listener, and text is the whole reply as last received. All three are read and
         * written under the MessageHelper lock.
         */
        var started = false
        var delivered = 0
        var text = ""
    }

    /**
     * SupervisorJob keeps one failed send from cancelling the sends of other roles.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Both maps are keyed by role id, so each role has at most one task and one listener.
     */
    private val tasks = HashMap<String, Task>()
    private val listeners = HashMap<String, Listener>()

    fun sendMessage(
        roleId: String,
        input: String,
        conversationId: String,
        params: ChatParams,
        userUuid: String,
        serviceUuid: String,
    ) {
        val task = Task(conversationId, input, userUuid, serviceUuid)
        // Registering before launch makes the task visible to subscribe and hasPendingMessage at
        // once. It also replaces any older task of the role, whose callbacks then fail the
        // identity check and reach nobody.
        synchronized(this) { tasks[roleId] = task }
        scope.launch {
            StreamHttpClient.sendMessage(FUN_NAME, params, object : StreamCallback {
                override fun onStart() {}

                override fun onResponse(code: Int, exception: Throwable?, response: Response?) {
                    // Ends the task whatever the code or exception, but reaches a listener only if
                    // the task is still the role's.
                    finish(roleId, task)?.onReceivedError(conversationId)
                }

                override suspend fun onData(streamMessage: String, isFinish: Boolean) {
                    // The IO side waits in withContext until the chunk is handled on Main, so one
                    // chunk's bookkeeping finishes before the call returns.
                    withContext(Dispatchers.Main) { receive(roleId, task, streamMessage, isFinish) }
                }
            })
        }
    }

    /** The reply starts with its first text: until then the wait row stands (and fails as such). */
    private fun receive(roleId: String, task: Task, text: String, isFinish: Boolean) {
        // The chunk replaces task.text rather than being appended, so the delivery below sends
        // only what lies beyond task.delivered. Because the flag is tested and set under the lock,
        // first is true for exactly one chunk per task.
        val first = synchronized(this) { (!task.started).also { task.started = true; task.text = text } }
        if (first) listener(roleId, task)?.onStartReceive()
        // Example: chunks "Hel" then "Hello" deliver "Hel" (delivered goes from 0 to 3) and then
        // "lo" (3 to 5).
        deliverText(listener(roleId, task), task)
        if (!isFinish) {
            return
        }
        // Runs on every final chunk, even one whose task was already replaced or cleared.
        ChatTimesManager.useOneTime()
        // finish removes the task, so a later onResponse for this stream finds nothing to report.
        val listener = finish(roleId, task) ?: return
        listener.onStreamEnd()
        listener.onReceivedEnd(task.conversationId, roundOf(task))
    }

    /** The stored round: the user's message and the reply it got. */
    private fun roundOf(task: Task): List<ChatMessageInfo> = listOf(
        ChatMessageInfo(
            conversationId = task.conversationId,
            messageItems = arrayListOf(ChatItem(content = task.input)),
            state = "success",
            from = "user",
            uuid = task.userUuid
        ),
        ChatMessageInfo(
            conversationId = task.conversationId,
            messageItems = arrayListOf(ChatItem(content = task.text)),
            state = "success",
            from = "server",
            answerOfInput = task.input,
            uuid = task.serviceUuid
        )
    )

    private fun deliverText(listener: Listener?, task: Task) {
        val delta = synchronized(this) {
            // Nothing is sent without a listener or when the text has not grown past delivered.
            // This return inside the inline synchronized block leaves deliverText itself.
            if (listener == null || task.text.length <= task.delivered) return
            task.text.substring(task.delivered).also { task.delivered = task.text.length }
        }
        listener?.onStreamReceive(delta)
    }

    /** The listener of the role while this task is still its own. */
    private fun listener(roleId: String, task: Task): Listener? = synchronized(this) {
        // The comparison is by identity, so a newer task stored under the role does not count as
        // this one.
        if (tasks[roleId] === task) listeners[roleId] else null
    }

    /** Ends the task; returns the listener that should hear how it ended. */
    private fun finish(roleId: String, task: Task): Listener? = synchronized(this) {
        // Null for a task already finished, replaced or cleared, so each task reports its end at
        // most once.
        if (tasks[roleId] !== task) return null
        tasks.remove(roleId)
        listeners[roleId]
    }

    /** A listener subscribing late gets the start and the text that came before it at once. */
    fun subscribe(roleId: String, listener: Listener) {
        val task = synchronized(this) {
            listeners[roleId] = listener
            // Resetting delivered makes the next delivery replay the whole text so far to the new
            // listener. Any previous listener of the role is replaced, not kept.
            tasks[roleId]?.also { it.delivered = 0 }
        } ?: return
        if (synchronized(this) { task.started }) {
            listener.onStartReceive()
        }
        deliverText(listener, task)
    }

    fun unsubscribe(roleId: String) {
        // The task keeps running, and its text stays in task.text for the next subscribe.
        synchronized(this) { listeners.remove(roleId) }
    }

    /** Forgets the role's reply in flight; what it still sends reaches nobody. */
    fun clearRole(roleId: String) {
        synchronized(this) {
            tasks.remove(roleId)
            listeners.remove(roleId)
        }
    }

    /**
     * True from sendMessage until the task finishes or the role is cleared.
     */
    fun hasPendingMessage(roleId: String): Boolean = synchronized(this) { tasks.containsKey(roleId) }

    /**
     * The user-message uuid of the role's current task, or null when the role has none.
     */
    fun getTaskId(roleId: String): String? = synchronized(this) { tasks[roleId]?.userUuid }
}
