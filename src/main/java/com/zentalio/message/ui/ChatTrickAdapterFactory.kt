/*
 * A function with no arguments that builds a new MoreChatTrickAdapter, passed null, on every call.
 */
package com.zentalio.message.ui

import com.zentalio.message.ui.adapter.MoreChatTrickAdapter
import kotlin.jvm.internal.Lambda

internal object ChatTrickAdapterFactory : Lambda<MoreChatTrickAdapter>(0), () -> MoreChatTrickAdapter {
    override fun invoke(): MoreChatTrickAdapter {
        return MoreChatTrickAdapter(null)
    }
}
