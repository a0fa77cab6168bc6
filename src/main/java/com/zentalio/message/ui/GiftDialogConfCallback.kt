/*
 * Passes the received integer unchanged to ChatActivity's mCommonViewModel.requestGetGiftConf.
 */
package com.zentalio.message.ui

import kotlin.jvm.internal.Lambda

internal class GiftDialogConfCallback(private val chat: ChatActivity) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {
        chat.mCommonViewModel.requestGetGiftConf(it)
    }
}
