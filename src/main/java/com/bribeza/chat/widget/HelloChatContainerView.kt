/*
 * A vertical RecyclerView of the chat users from UserRoleListManager, refreshed while the view is
 * attached; users without roleInfo are left out. Every update builds a new ChatUserListAdapter
 * over the filtered list. A tap on a position goes to the listener set by setOnRoleClickListener
 * when there is one, and otherwise through VpnGatedEntry.
 */
package com.bribeza.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.StartServiceCallback
import com.bribeza.chat.conversation.ChatUserListAdapter
import com.bribeza.chat.data.UserRoleListManager
import com.bribeza.chat.model.ChatUserInfo

/**
 * The chats the user has, newest first, each with its last message and unread count; a tap opens
 * that role's conversation (on home, once the VPN is up). In the conversation screen it is the role
 * list (ConversationBinding.roleList).
 */
class HelloChatContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val entry = VpnGatedEntry(context)
    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    /**
     * A single observer instance, so detaching removes exactly what attaching added.
     */
    private val observer = Observer<MutableList<ChatUserInfo>> { show(it) }
    private var onRoleClick: ((ChatUserInfo) -> Unit)? = null

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** In the conversation screen a tap switches the role instead of opening a new screen. */
    fun setOnRoleClickListener(listener: ((ChatUserInfo) -> Unit)?) {
        onRoleClick = listener
    }

    private fun show(users: List<ChatUserInfo>?) {
        // Filtering first keeps positions in data aligned with the adapter and makes the
        // roleInfo!! below hold. A null list shows as empty.
        val data = users.orEmpty().filter { it.roleInfo != null }
        list.adapter = ChatUserListAdapter(data) { pos ->
            val user = data[pos]
            // Read at tap time, so a listener set or cleared after the list was shown still
            // applies.
            val click = onRoleClick
            if (click != null) click(user) else entry.open(user.roleInfo!!)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the LiveData already holds a list, observeForever delivers it at once.
        UserRoleListManager.chatUserList().observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        UserRoleListManager.chatUserList().removeObserver(observer)
        super.onDetachedFromWindow()
    }

    fun setStartServiceCallBack(callback: StartServiceCallback?) = entry.setCallback(callback)

    fun onVpnConnected() = entry.onConnected()

    fun onVpnIdle() = entry.onDisconnected()

    /**
     * Idle and stopped are treated alike: the VPN counts as down and any waiting role is dropped.
     */
    fun onVpnStopped() = entry.onDisconnected()

    fun onResume() {
        ZalvaNia.ChatFunctionManager.getInstance().applyState(true)
    }
}
