/*
 * Builds a new SuggestMessageAdapter on every invocation, so no instance is shared.
 */
package com.bribeza.chat.conversation

internal object RecommendMessageAdapterProvider: () -> SuggestMessageAdapter {
    override fun invoke(): SuggestMessageAdapter {
        return SuggestMessageAdapter()
    }
}
