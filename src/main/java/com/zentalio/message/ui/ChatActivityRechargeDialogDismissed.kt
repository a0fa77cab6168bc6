/*
 * No-op callback used when the recharge dialog is dismissed; calling it has no effect.
 */
package com.zentalio.message.ui

object ChatActivityRechargeDialogDismissed : () -> Unit {

    override fun invoke() {
    }
}
