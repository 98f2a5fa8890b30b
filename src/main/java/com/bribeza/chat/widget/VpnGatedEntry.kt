/*
 * Holds whether the VPN is up and at most one role waiting for it. open starts the chat at once
 * when connected; otherwise it remembers the role, replacing any earlier one, and asks the
 * callback to start the service. onConnected opens the waiting role once, and onDisconnected
 * forgets it.
 */
package com.bribeza.chat.widget

import android.content.Context
import callback.StartServiceCallback
import com.bribeza.chat.conversation.ConversationChatActivity
import com.bribeza.chat.data.response.RoleItem

/**
 * The VPN state the home chat entries follow: a role picked while the VPN is down asks home to
 * start it, and its chat opens once the VPN is connected.
 */
internal class VpnGatedEntry(private val context: Context) {
    private var callback: StartServiceCallback? = null
    private var connected = false
    private var pendingRole: RoleItem? = null

    fun setCallback(callback: StartServiceCallback?) {
        this.callback = callback
    }

    fun open(role: RoleItem) {
        if (connected) {
            ConversationChatActivity.start(context, role)
            return
        }
        pendingRole = role
        // Without a callback the role still waits and opens on the next onConnected.
        callback?.onStartService()
    }

    fun onConnected() {
        connected = true
        val role = pendingRole ?: return
        pendingRole = null
        ConversationChatActivity.start(context, role)
    }

    fun onDisconnected() {
        connected = false
        pendingRole = null
    }
}
