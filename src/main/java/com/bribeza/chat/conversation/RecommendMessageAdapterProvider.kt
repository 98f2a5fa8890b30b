package com.bribeza.chat.conversation

/**
 * Supplies a new adapter on each call.
 */
internal object RecommendMessageAdapterProvider: () -> RecommendMessageAdapter {
    override fun invoke(): RecommendMessageAdapter {
        return RecommendMessageAdapter()
    }
}
