package com.bribeza.chat.conversation

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SwitchChatRoleSuccessHider(
    private val activity: ConversationChatActivity,
) : suspend CoroutineScope.() -> Unit {
    /**
     * Shows the success notice for ten seconds; if the scope is cancelled during the delay the
     * notice stays visible.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        getBinding(activity).taskSuccess.visibility = View.VISIBLE
        delay(10_000)
        getBinding(activity).taskSuccess.visibility = View.GONE
    }
}
