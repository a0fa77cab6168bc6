/*
 * Stateless singleton callback whose invocation does nothing and returns Unit.
 */
package com.zentalio.dynamic.ui.details

object RechargeDialogDismiss : Function0<Unit> {
    override fun invoke() {
    }
}
