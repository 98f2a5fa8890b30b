/*
 * Shows the taskSuccess view, keeps it visible for ten seconds of suspension, then hides it; the
 * calling coroutine must run on the main thread because it changes view visibility.
 */
package com.bribeza.chat.conversation

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SwitchChatRoleSuccessHider(
    private val activity: ConversationChatActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activity.binding.taskSuccess.visibility = View.VISIBLE
        delay(10_000)
        activity.binding.taskSuccess.visibility = View.GONE
    }
}
