/*
 * Sends chat-page analytics events to Firebase Analytics. Each track method builds a Bundle whose
 * "action" value pairs a numeric prefix with the step name, adds at most one extra value, and
 * passes the bundle with its event name to logEvent. logEvent drops the event when
 * UserChannelChecker.oldUserLimited is set.
 */
package com.bribeza.chat.conversation

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.bribeza.base.auth.UserChannelChecker

object ChatAnalytics {

    fun trackPageShow(ctx: Context, entrance: String) {
        val bundle = Bundle().apply {
            putString("action", "10_show_page")
            putString("entrance", entrance)
        }
        logEvent(ctx, "ud_chat_page_show", bundle)
    }

    fun trackInputContent(ctx: Context, content: String) {
        val bundle = Bundle().apply {
            putString("action", "20_input_content")
            // The typed text goes into the event unchanged.
            putString("content", content)
        }
        logEvent(ctx, "ud_chat_page_input_content", bundle)
    }

    fun trackRecommendClick(ctx: Context) {
        val bundle = Bundle().apply {
            putString("action", "21_click_recommend")
        }
        logEvent(ctx, "ud_chat_page_click_recommend", bundle)
    }

    fun trackInspirationClick(ctx: Context) {
        val bundle = Bundle().apply {
            putString("action", "22_click_inspiration")
        }
        logEvent(ctx, "ud_chat_page_click_inspiration", bundle)
    }

    fun trackBackClick(ctx: Context) {
        val bundle = Bundle().apply {
            putString("action", "50_click_back")
        }
        logEvent(ctx, "ud_chat_page_click_back", bundle)
    }

    fun trackMessageReceived(ctx: Context) {
        val bundle = Bundle().apply {
            putString("action", "60_recv_msg")
        }
        logEvent(ctx, "ud_chat_page_recv_msg", bundle)
    }

    /**
     * The limit check runs before the Firebase lookup, so limited users cause no Firebase call at
     * all; otherwise a null ctx or event throws NullPointerException at the !! assertions.
     */
    fun logEvent(ctx: Context?, event: String?, bundle: Bundle?) {
        if (UserChannelChecker.oldUserLimited) {
            return
        }
        (FirebaseAnalytics.getInstance(ctx!!)).logEvent(event!!, bundle)
    }
}
