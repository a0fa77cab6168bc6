/*
 * Asks mCommonViewModel for the gold query list, always passing 1.
 */
package com.zentalio.message.ui

import kotlin.jvm.internal.Lambda

internal class GoldQueryAction(private val chat: ChatActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        chat.mCommonViewModel.requestGoldQueryList(1)
    }
}
