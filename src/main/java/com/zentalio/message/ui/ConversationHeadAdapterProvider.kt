/*
 * Supplies a ConversationHeadAdapter, newly built with a null argument on every invocation.
 */
package com.zentalio.message.ui

import com.zentalio.message.ui.adapter.ConversationHeadAdapter

object ConversationHeadAdapterProvider : () -> ConversationHeadAdapter {
    override fun invoke(): ConversationHeadAdapter {
        return ConversationHeadAdapter(null)
    }

}
