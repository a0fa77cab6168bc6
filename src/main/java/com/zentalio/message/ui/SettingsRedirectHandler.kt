/*
 * Calls AppUtil.toSettings with chat.mContext only when given 2; every other value does nothing.
 */
package com.zentalio.message.ui

import com.zentalio.common.utils.AppUtil
import kotlin.jvm.internal.Lambda

internal class SettingsRedirectHandler(private val chat: ChatActivity) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {
        when (it) {
            2 -> AppUtil.toSettings(chat.mContext)
        }
    }
}
