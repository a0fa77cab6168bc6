/*
 * Passes the received integer unchanged to mCommonViewModel.requestGetGiftConf, the same as
 * GiftDialogConfCallback does.
 */
package com.zentalio.message.ui

import kotlin.jvm.internal.Lambda

internal class InviteGiftConfCallback(private val chat: ChatActivity) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {
        chat.mCommonViewModel.requestGetGiftConf(it)
    }
}
